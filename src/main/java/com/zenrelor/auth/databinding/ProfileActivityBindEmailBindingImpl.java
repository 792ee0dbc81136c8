/*
 * Keeps EtEmail's text and the view model's email LiveData in step, in both directions. Pending
 * work is recorded as bits in mDirtyFlags under a lock: 0x1 when the email LiveData reports a
 * change, 0x2 when setVm swaps the view model, and 0x4 when invalidateAll runs. requestRebind
 * schedules executeBindings, which takes and clears the bits, observes the current email LiveData,
 * pushes its value into EtEmail and, only on a full invalidate, installs the text watcher. Text
 * the user types returns through EtEmailandroidTextAttrChanged, which writes it into the same
 * LiveData.
 */
package com.zenrelor.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zenrelor.auth.R;

import binding.BR;

public class ProfileActivityBindEmailBindingImpl extends ProfileActivityBindEmailBinding  {

    /**
     * No include bindings are used, so the toolbar is held as a plain View.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 (the root) and 1 (EtEmail)
        // are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 2);
        sViewsWithIds.put(R.id._ail_email, 3);
        sViewsWithIds.put(R.id._tv_send_success, 4);
        sViewsWithIds.put(R.id._btn_send_verification, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private InverseBindingListener EtEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the field's current text into vm.getEmail(). If the view model or its LiveData is
        // null, the edit is dropped. mVm is first copied to a local so that a concurrent setVm
        // cannot swap it between the null check and its use.
        @Override
        public void onChange() {
            // Inverse of vm.getEmail()
            //         is vm.getEmail().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EtEmail);
            // localize variables for thread safety
            // vm
            com.zenrelor.auth.view.account.BindEmailViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null ? vm.getEmail() : null
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEmailObject = null;
            // vm.getEmail() != null
            boolean vmEmailJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmEmailObject = vm.getEmail();

                vmEmailJavaLangObjectNull = (vmEmailObject) != (null);
                if (vmEmailJavaLangObjectNull) {




                    vmEmailObject.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ProfileActivityBindEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 is EtEmail, and 2 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileActivityBindEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings and
        // onFieldChange use for the email LiveData.
        super(bindingComponent, root, 1
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[3]
            , (android.widget.Button) bindings[5]
            , (com.zenrelor.common.widget.input.AutoClearContentEditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // The binding tags are only needed while mapping, so they are cleared from EtEmail and the
        // root.
        this.EtEmail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind(root) can find it.
        setRootTag(root);
        // Narrows the initial all-ones flags to 0x4 and schedules the first bind, which also
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because bit 0x4 alone already satisfies
                // both checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is recognised; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.zenrelor.auth.view.account.BindEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenrelor.auth.view.account.BindEmailViewModel Vm) {
        // The field is written before the flag is set, so the scheduled bind reads the new view
        // model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; it holds vm.getEmail() as registered in
                // executeBindings.
                return onChangeVmEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEmail(androidx.lifecycle.MutableLiveData<java.lang.String> VmEmail, int fieldId) {
        // Only changes reported under BR.email set bit 0x1; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared together under the lock, so changes that arrive during
            // the bind set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmEmailGet = null;
        com.zenrelor.auth.view.account.BindEmailViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEmail = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.getEmail()
                    vmEmail = vm.getEmail();
                }
                // Runs even when vmEmail is null, so a previous view model's LiveData stops being
                // observed in slot 0.
                updateLiveDataRegistration(0, vmEmail);


                if (vmEmail != null) {
                    // read vm.getEmail().getValue()
                    vmEmailGet = vmEmail.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // vmEmailGet stays null when the view model, its LiveData or the stored value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtEmail, vmEmailGet);
        }
        // Only a full invalidate attaches the watcher. For example, dirtyFlags 0x2 from setVm
        // skips this block, while 0x4 or 0x6 runs it.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtEmailandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.email
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
