/*
 * Connects the change-password screen's two password edit texts to a ChangePasswordViewModel in
 * both directions. setVm or a LiveData change sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-registers observers on getNewPassword()
 * and getOldPassword(), and copies their values into the fields. Edits in either field flow back
 * through the inverse listeners, which call setValue on the matching LiveData. Every read and
 * write of the flags goes through synchronized(this), because a change can be flagged while a bind
 * pass is running.
 */
package com.zenrelor.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zenrelor.auth.R;
import com.zenrelor.auth.view.password.ChangePasswordViewModel;

import binding.BR;

public class ProfileActivityChangePasswordBindingImpl extends ProfileActivityChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 8 of the bindings array that mapBindings fills. The
        // constructor reads slots 0 to 2 for the root layout and the two password fields, which
        // have no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 3);
        sViewsWithIds.put(R.id._nsv_content, 4);
        sViewsWithIds.put(R.id._ail_old_login_password, 5);
        sViewsWithIds.put(R.id._ail_new_login_password, 6);
        sViewsWithIds.put(R.id._tv_forget_password, 7);
        sViewsWithIds.put(R.id._btn_change_password, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener EtNewLoginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into Vm.newPassword
            String text = TextViewBindingAdapter.getTextString(EtNewLoginPassword);
            ChangePasswordViewModel Vm = mVm;
            if (Vm != null) {
                MutableLiveData<String> VmNewPassword = Vm.getNewPassword();
                if (VmNewPassword != null) {
                    VmNewPassword.setValue(text);
                }
            }
        }
    };
    /**
     * Works like the listener above, for the old-password field and getOldPassword().
     */
    private InverseBindingListener EtOldLoginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into Vm.oldPassword
            String text = TextViewBindingAdapter.getTextString(EtOldLoginPassword);
            ChangePasswordViewModel Vm = mVm;
            if (Vm != null) {
                MutableLiveData<String> VmOldPassword = Vm.getOldPassword();
                if (VmOldPassword != null) {
                    VmOldPassword.setValue(text);
                }
            }
        }
    };

    public ProfileActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 9 as the slot count: indexes 0 through 8 cover the root, the two password fields
        // and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the new-password LiveData and
        // slot 1 the old-password one, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[6]
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[5]
            , (android.widget.Button) bindings[8]
            , (com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText) bindings[2]
            , (com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            );
        // Clears the view tags after mapping, then invalidateAll schedules the first full bind.
        this.EtNewLoginPassword.setTag(null);
        this.EtOldLoginPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, the flag that installs the text watchers, rather than OR-ing it in.
                // Both masks 0xd and 0xe include 0x8, so the pass that follows rereads both
                // passwords and also attaches the watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the view-model variable id. Any other id leaves the binding unchanged and
        // returns false.
        if (BR.vm == variableId) {
            setVm((com.zenrelor.auth.view.password.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenrelor.auth.view.password.ChangePasswordViewModel Vm) {
        // Bit 0x4 falls inside both 0xd and 0xe. The next pass therefore reloads both LiveData
        // instances from the new model and moves the observers to them, but does not reinstall the
        // watchers.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration. A
        // true return tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmOldPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmNewPassword, int fieldId) {
        // Only a change reported with BR._all marks bit 0x1; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOldPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmOldPassword, int fieldId) {
        // Applies the same rule for bit 0x2 and the old-password LiveData.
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
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change flagged while this pass runs
        // stays set and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNewPasswordGet = null;
        java.lang.String vmOldPasswordGet = null;
        com.zenrelor.auth.view.password.ChangePasswordViewModel Vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmNewPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> VmOldPassword = null;

        // 0xf covers all four flags; when none is set, nothing below runs.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a new-password LiveData change sets only 0x1. That matches 0xd
            // (0x1|0x4|0x8) but not 0xe, so the old-password LiveData is neither reread nor
            // re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Vm != null) {
                        // read Vm.newPassword
                        VmNewPassword = Vm.getNewPassword();
                    }
                    // Moves observer slot 0 to the current LiveData, or drops it when there is no
                    // view model. In that case the null value clears the field text below.
                    updateLiveDataRegistration(0, VmNewPassword);


                    if (VmNewPassword != null) {
                        // read Vm.newPassword.getValue()
                        vmNewPasswordGet = VmNewPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Vm != null) {
                        // read Vm.oldPassword
                        VmOldPassword = Vm.getOldPassword();
                    }
                    updateLiveDataRegistration(1, VmOldPassword);


                    if (VmOldPassword != null) {
                        // read Vm.oldPassword.getValue()
                        vmOldPasswordGet = VmOldPassword.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtNewLoginPassword, vmNewPasswordGet);
        }
        // Only invalidateAll sets bit 0x8, so the watchers are attached on the first pass and are
        // not attached again on model or value changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtNewLoginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtNewLoginPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtOldLoginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtOldLoginPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtOldLoginPassword, vmOldPasswordGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.newPassword
        flag 1 (0x2L): vm.oldPassword
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
