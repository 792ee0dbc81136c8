/*
 * Keeps the views of a multi-page bind screen and a PlatformBindViewModel in step, in both
 * directions. Nine LiveData values of the view model are observed in numbered slots. A change in
 * any of them sets one bit in mDirtyFlags and schedules executeBindings, which takes the bits once
 * and refreshes only the views those bits cover. On a full pass it also installs text and check
 * listeners that copy user input back into the same LiveData, so an edit comes back round as a
 * dirty slot. pageIndex chooses which sections are visible, and a click on TvRegMode calls
 * switchRegMode; the view model must be supplied through setVm or setVariable.
 */
package com.zenrelor.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zenrelor.auth.R;
import com.zenrelor.auth.view.platform.PlatformBindViewModel;

import binding.BR;
import app.listener.ClickHandler;

/**
 * Implements ClickCallback so the one click handler built in the constructor can route TvRegMode
 * clicks into _internalCallbackOnClick, which forwards them to the view model.
 */
public class ProfileActivityPlatformBindBindingImpl extends ProfileActivityPlatformBindBinding implements ClickHandler.ClickCallback {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to their slot in the
     * bindings array, so mapBindings can place them at those fixed indices.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Copies the check state of CboxTerms into vm.agreeTerms on every change. vm is read from mVm
     * when the event fires, not when the listener was made, so a view model set later with setVm
     * is used without reinstalling the listener.
     */
    private InverseBindingListener CboxTermsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.agreeTerms.get()
            //         is vm.agreeTerms.set((boolean) callbackArg_0)
            boolean callbackArg_0 = CboxTerms.isChecked();
            // localize variables for thread safety
            // vm.agreeTerms != null
            boolean vmAgreeTermsJavaLangObjectNull = false;
            // vm.agreeTerms
            MutableLiveData<Boolean> vmAgreeTerms = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            PlatformBindViewModel vm = mVm;

            // With no view model, or a null agreeTerms LiveData, the new state is dropped: nothing
            // is stored and no rebind follows from this change.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAgreeTerms = vm.getAgreeTermsLive();

                vmAgreeTermsJavaLangObjectNull = (vmAgreeTerms) != (null);
                if (vmAgreeTermsJavaLangObjectNull) {




                    // If the binding observes slot 1, this setValue comes back as a dirty 0x2 bit.
                    // The rebind's setChecked then finds the box already in that state and does
                    // nothing, so the round trip stops there.
                    vmAgreeTerms.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies the text of EtEmail into vm.email on each text change, using getTextString to turn
     * the view's text into a String.
     */
    private InverseBindingListener EtEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.email.get()
            //         is vm.email.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(EtEmail);
            // localize variables for thread safety
            // vm.email != null
            boolean vmEmailJavaLangObjectNull = false;
            // vm.email
            MutableLiveData<String> vmEmail = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            PlatformBindViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            // Both null checks must pass before anything is written, so typing while no view model
            // is set leaves vm state untouched and the view keeps the typed text.
            if (vmJavaLangObjectNull) {


                vmEmail = vm.getEmailLive();

                vmEmailJavaLangObjectNull = (vmEmail) != (null);
                if (vmEmailJavaLangObjectNull) {




                    // The rebind that may follow sets EtEmail to this same string.
                    // TextViewBindingAdapter.setText returns early when the contents are
                    // unchanged, so the cursor is not reset and the watcher is not fired in a
                    // loop.
                    vmEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes EtLoginPassword into vm.password, the same LiveData that EtPassword writes. Typing in
     * one field therefore shows up in the other on the next rebind through the 0x680 branch.
     */
    private InverseBindingListener EtLoginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password.get()
            //         is vm.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(EtLoginPassword);
            // localize variables for thread safety
            // vm.password != null
            boolean vmPasswordJavaLangObjectNull = false;
            // vm.password
            MutableLiveData<String> vmPassword = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            PlatformBindViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPassword = vm.getPasswordLive();

                vmPasswordJavaLangObjectNull = (vmPassword) != (null);
                if (vmPasswordJavaLangObjectNull) {




                    // An empty field stores an empty string, not null, because getTextString
                    // converts the view's text.
                    vmPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes EtPassword into vm.password, shared with EtLoginPassword; whichever field changed
     * last decides the stored password.
     */
    private InverseBindingListener EtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password.get()
            //         is vm.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(EtPassword);
            // localize variables for thread safety
            // vm.password != null
            boolean vmPasswordJavaLangObjectNull = false;
            // vm.password
            MutableLiveData<String> vmPassword = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            PlatformBindViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPassword = vm.getPasswordLive();

                vmPasswordJavaLangObjectNull = (vmPassword) != (null);
                if (vmPasswordJavaLangObjectNull) {




                    vmPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes EtPhoneNumber into vm.phoneLive, which also feeds TvSendPhone. Text typed here is
     * shown there after the rebind.
     */
    private InverseBindingListener EtPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phoneLive.get()
            //         is vm.phoneLive.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(EtPhoneNumber);
            // localize variables for thread safety
            // vm.phoneLive != null
            boolean vmPhoneLiveJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.phoneLive
            MutableLiveData<String> vmPhoneLive = null;
            // vm
            PlatformBindViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhoneLive = vm.getPhoneLive();

                vmPhoneLiveJavaLangObjectNull = (vmPhoneLive) != (null);
                if (vmPhoneLiveJavaLangObjectNull) {




                    vmPhoneLive.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes EtVerifyCode into vm.verificationCode; the number of boxes shown by that view comes
     * separately from verifyCodeLength.
     */
    private InverseBindingListener EtVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verificationCode.get()
            //         is vm.verificationCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(EtVerifyCode);
            // localize variables for thread safety
            // vm.verificationCode != null
            boolean vmVerificationCodeJavaLangObjectNull = false;
            // vm.verificationCode
            MutableLiveData<String> vmVerificationCode = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            PlatformBindViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmVerificationCode = vm.getVerifyCodeLive();

                vmVerificationCodeJavaLangObjectNull = (vmVerificationCode) != (null);
                if (vmVerificationCodeJavaLangObjectNull) {




                    vmVerificationCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes TvCountryCode into vm.countryCode, which TvSelectCountry shares. If "86" is set here,
     * the rebind puts "86" into TvSelectCountry. Its own watcher stores "86" again, and the pass
     * after that finds both texts equal, so it stops.
     */
    private InverseBindingListener TvCountryCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.countryCode.get()
            //         is vm.countryCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(TvCountryCode);
            // localize variables for thread safety
            // vm.countryCode != null
            boolean vmCountryCodeJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            PlatformBindViewModel vm = mVm;
            // vm.countryCode
            MutableLiveData<String> vmCountryCode = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCountryCode = vm.getCountryCodeLive();

                vmCountryCodeJavaLangObjectNull = (vmCountryCode) != (null);
                if (vmCountryCodeJavaLangObjectNull) {




                    vmCountryCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the text of TvResendCode back into vm.countdownStr. When the binding itself sets that
     * text from countdownStr, the value written back is equal, so the next setText is a no-op.
     */
    private InverseBindingListener TvResendCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.countdownStr.get()
            //         is vm.countdownStr.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(TvResendCode);
            // localize variables for thread safety
            // vm.countdownStr
            MutableLiveData<String> vmCountdownStr = null;
            // vm.countdownStr != null
            boolean vmCountdownStrJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            PlatformBindViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCountdownStr = vm.getResendTextLive();

                vmCountdownStrJavaLangObjectNull = (vmCountdownStr) != (null);
                if (vmCountdownStrJavaLangObjectNull) {




                    vmCountdownStr.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes TvSelectCountry into vm.countryCode, the same value TvCountryCode writes. Both views
     * end up showing whichever was edited last.
     */
    private InverseBindingListener TvSelectCountryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.countryCode.get()
            //         is vm.countryCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(TvSelectCountry);
            // localize variables for thread safety
            // vm.countryCode != null
            boolean vmCountryCodeJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            PlatformBindViewModel vm = mVm;
            // vm.countryCode
            MutableLiveData<String> vmCountryCode = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCountryCode = vm.getCountryCodeLive();

                vmCountryCodeJavaLangObjectNull = (vmCountryCode) != (null);
                if (vmCountryCodeJavaLangObjectNull) {




                    vmCountryCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes TvSendPhone into vm.phoneLive, shared with EtPhoneNumber, so the two views mirror
     * each other through the view model.
     */
    private InverseBindingListener TvSendPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phoneLive.get()
            //         is vm.phoneLive.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(TvSendPhone);
            // localize variables for thread safety
            // vm.phoneLive != null
            boolean vmPhoneLiveJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.phoneLive
            MutableLiveData<String> vmPhoneLive = null;
            // vm
            PlatformBindViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhoneLive = vm.getPhoneLive();

                vmPhoneLiveJavaLangObjectNull = (vmPhoneLive) != (null);
                if (vmPhoneLiveJavaLangObjectNull) {




                    vmPhoneLive.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    static {
        sIncludes = null;

        // Slots 20 to 34 follow the 20 views tagged for binding in slots 0 to 19. The
        // constructor's size of 35 must stay one above the highest index used here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id._nsv_content, 20);
        sViewsWithIds.put(R.id.iv_logo, 21);
        sViewsWithIds.put(R.id._tv_tips, 22);
        sViewsWithIds.put(R.id.tv_sms_code_tips, 23);
        sViewsWithIds.put(R.id.ll_phone, 24);
        sViewsWithIds.put(R.id.tv_input_code_tips, 25);
        sViewsWithIds.put(R.id._btn_verify_code_next, 26);
        sViewsWithIds.put(R.id._tv_account_exists_tips, 27);
        sViewsWithIds.put(R.id._ail_login_password, 28);
        sViewsWithIds.put(R.id._tv_forget_password, 29);
        sViewsWithIds.put(R.id._btn_login_bind, 30);
        sViewsWithIds.put(R.id._tv_input_account, 31);
        sViewsWithIds.put(R.id._ail_password, 32);
        sViewsWithIds.put(R.id._btn_reg_bind, 33);
        sViewsWithIds.put(R.id._iv_back, 34);
    }
    // dirty flag bits; all set until the first binding
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Section shown only when pageIndex is 4. It is kept here because the base class receives no
     * field for bindings[12].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Section shown only when pageIndex is 5; the base class has no field for bindings[14].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Section shown only when pageIndex is 3; the base class has no field for bindings[6].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Click listener for TvRegMode, created in the constructor with source id 1 and attached only
     * during a full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.zenrelor.auth.view.platform.PlatformBindViewModel vm = mVm;



        // sourceId is not checked because id 1 is the only source this binding creates. A click
        // while no view model is set is ignored.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // Whatever switchRegMode changes reaches the views only through the observed LiveData
            // slots, for example pageIndex marking bit 0x20.
            vm.switchAuthStep();
        }
    }

    /**
     * Walks the root view once with mapBindings, which fills a 35-entry array indexed by binding
     * slot, and hands that array to the private constructor.
     */
    public ProfileActivityPlatformBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * 9 is the number of LiveData slots, 0 to 8, that updateLiveDataRegistration and onFieldChange
     * use. Observing another value needs a higher count, a new case and a new dirty bit.
     */
    private ProfileActivityPlatformBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[1]
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[28]
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[32]
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[3]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[26]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (com.zenrelor.common.widget.input.AutoClearContentEditText) bindings[2]
            , (com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText) bindings[13]
            , (com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText) bindings[15]
            , (com.zenrelor.common.widget.input.AutoClearContentEditText) bindings[5]
            , (com.zenrelor.common.widget.input.VerificationCodeEditText) bindings[10]
            , (android.widget.ImageView) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tag each bound view carried so mapBindings could find it, leaving the tags
        // free once the views are stored in fields.
        this.AilEmail.setTag(null);
        this.AilPhone.setTag(null);
        this.BtnEmailNext.setTag(null);
        this.BtnPhoneNext.setTag(null);
        this.CboxTerms.setTag(null);
        this.EtEmail.setTag(null);
        this.EtLoginPassword.setTag(null);
        this.EtPassword.setTag(null);
        this.EtPhoneNumber.setTag(null);
        this.EtVerifyCode.setTag(null);
        this.TvCountryCode.setTag(null);
        this.TvPhoneVerifyTips.setTag(null);
        this.TvRegMode.setTag(null);
        this.TvResendCode.setTag(null);
        this.TvSelectCountry.setTag(null);
        this.TvSendPhone.setTag(null);
        // Root and section containers without ids are taken straight from their slots; 0, 6, 12
        // and 14 are the indices the super call skipped.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 1);
        // Replaces the starting -1L with only the 0x400 bit. Every branch mask in executeBindings
        // includes 0x400, so the first pass still refreshes every view and is the pass that
        // installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR is enough, because 0x400 alone selects every branch. The
        // lock keeps it from racing with the snapshot in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Called outside the lock; it only schedules a pass and does not bind right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x200 left by setVm before the scheduled pass
        // has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.vm and changes nothing, so a caller can tell the
        // variable was not accepted.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.zenrelor.auth.view.platform.PlatformBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenrelor.auth.view.platform.PlatformBindViewModel Vm) {
        // The field is set before the dirty bit, so the listeners, which read mVm directly,
        // already write to the new view model before the rebind runs.
        this.mVm = Vm;
        synchronized(this) {
            // 0x200 is in every per-value mask, so a new view model re-reads and re-registers all
            // nine LiveData values. A null vm makes each slot register null and each view fall
            // back to null text, false or 0.
            mDirtyFlags |= 0x200L;
        }
        // Notifies this binding's own property observers about vm; the views themselves change
        // only on the rebind scheduled next.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to dirty bit 1 << n; for example, slot 5 is pageIndex and marks 0x20. The
        // casts match the LiveData types registered in executeBindings, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVerificationCode((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmAgreeTerms((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCountryCode((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmPhoneNum((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeVmPhoneVerifyCode((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeVmPageIndex((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeVmCountdownStr((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeVmPassword((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeVmEmail((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVerificationCode(MutableLiveData<String> VmVerificationCode, int fieldId) {
        // Only BR._all, the id a whole-value change arrives with, marks bit 0x1. Any other fieldId
        // is reported as no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgreeTerms(MutableLiveData<Boolean> VmAgreeTerms, int fieldId) {
        // Marks 0x2 so the next pass re-reads agreeTerms and resets CboxTerms.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountryCode(MutableLiveData<String> VmCountryCode, int fieldId) {
        // Marks 0x4, which refreshes both TvCountryCode and TvSelectCountry.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneNum(MutableLiveData<String> VmPhoneLive, int fieldId) {
        // Slot 3 is registered with vm.getPhoneLive(). Bit 0x8 refreshes EtPhoneNumber and
        // TvSendPhone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneVerifyCode(MutableLiveData<Boolean> VmShowPhoneVerifyTips, int fieldId) {
        // Slot 4 is registered with vm.getPhoneVerifyTipsLive(). Bit 0x10 drives only the
        // visibility of TvPhoneVerifyTips.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPageIndex(MutableLiveData<Integer> VmPageIndex, int fieldId) {
        // Marks 0x20, the bit that recomputes page visibility and the TvRegMode text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountdownStr(MutableLiveData<String> VmCountdownStr, int fieldId) {
        // Marks 0x40 so TvResendCode shows the new countdown text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(MutableLiveData<String> VmPassword, int fieldId) {
        // Marks 0x80, which refreshes both password fields at once.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(MutableLiveData<String> VmEmail, int fieldId) {
        // Marks 0x100 so EtEmail is reset from vm.email.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears the field under the lock. Changes arriving while this
        // pass runs set fresh bits and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once so the whole pass uses one view model, even if setVm runs meanwhile.
        com.zenrelor.auth.view.platform.PlatformBindViewModel vm = mVm;
        // vm.verificationCode.getValue()
        java.lang.String vmVerificationCodeGetValue = null;
        // safeUnbox(vm.agreeTerms.getValue())
        boolean vmAgreeTermsGetValue = false;
        // vm.countryCode.getValue()
        java.lang.String vmCountryCodeGetValue = null;
        // vm.phoneLive.getValue()
        java.lang.String vmPhoneLiveGetValue = null;
        // These defaults stay in place when their branch is skipped, but the view updates below
        // use the same masks, so a stale default is never written to a view.
        int vmShowPhoneVerifyTipsViewVISIBLEViewGONE = 0;
        int vmVerifyCodeLength = 0;
        // vm.pageIndex.getValue() == 1
        boolean vmPageIndexInt1 = false;
        // vm.pageIndex.getValue() == 2
        boolean vmPageIndexInt2 = false;
        int vmPageIndexInt1ViewVISIBLEViewGONE = 0;
        int vmPageIndexInt2ViewVISIBLEViewGONE = 0;
        int vmPageIndexInt3ViewVISIBLEViewGONE = 0;
        int vmPageIndexInt4ViewVISIBLEViewGONE = 0;
        int vmPageIndexInt5ViewVISIBLEViewGONE = 0;
        java.lang.String vmPageIndexInt1TvRegModeText = null;
        int vmPageIndexInt2OrInt1ViewVISIBLEViewINVISIBLE = 0;
        // vm.countdownStr.getValue()
        java.lang.String vmCountdownStrGetValue = null;
        // vm.password.getValue()
        java.lang.String vmPasswordGetValue = null;
        // vm.email.getValue()
        java.lang.String vmEmailGetValue = null;

        // 0x7ff covers bits 0 to 10, every reason this pass can run; the reads below are all
        // nested inside it.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 means full refresh (0x400), new view model (0x200) or a change in slot 0
            // (0x1); each branch below uses the same pattern with its own slot bit.
            if ((dirtyFlags & 0x601L) != 0) {
                        MutableLiveData<String> vmVerificationCode = null;
                        if (vm != null) {
                            // read vm.verificationCode
                            vmVerificationCode = vm.getVerifyCodeLive();
                        }
                        // Registering even when the LiveData is null drops the observer on the
                        // previous view model's value, so a replaced view model no longer triggers
                        // rebinds.
                        updateLiveDataRegistration(0, vmVerificationCode);


                        if (vmVerificationCode != null) {
                            // read vm.verificationCode.getValue()
                            vmVerificationCodeGetValue = vmVerificationCode.getValue();
                        }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                        MutableLiveData<Boolean> vmAgreeTerms = null;
                        if (vm != null) {
                            // read vm.agreeTerms
                            vmAgreeTerms = vm.getAgreeTermsLive();
                        }
                        updateLiveDataRegistration(1, vmAgreeTerms);


                        // read safeUnbox(vm.agreeTerms.getValue())
                        vmAgreeTermsGetValue = ViewDataBinding.safeUnbox(vmAgreeTerms != null ? vmAgreeTerms.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                        MutableLiveData<String> vmCountryCode = null;
                        if (vm != null) {
                            // read vm.countryCode
                            vmCountryCode = vm.getCountryCodeLive();
                        }
                        updateLiveDataRegistration(2, vmCountryCode);


                        if (vmCountryCode != null) {
                            // read vm.countryCode.getValue()
                            vmCountryCodeGetValue = vmCountryCode.getValue();
                        }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                        MutableLiveData<String> vmPhoneLive = null;
                        if (vm != null) {
                            // read vm.phoneLive
                            vmPhoneLive = vm.getPhoneLive();
                        }
                        updateLiveDataRegistration(3, vmPhoneLive);


                        if (vmPhoneLive != null) {
                            // read vm.phoneLive.getValue()
                            vmPhoneLiveGetValue = vmPhoneLive.getValue();
                        }
            }
            // A null or unset flag unboxes to false and hides TvPhoneVerifyTips with GONE.
            if ((dirtyFlags & 0x610L) != 0) {
                        MutableLiveData<Boolean> vmPhoneVerifyTips = null;
                        if (vm != null) {
                            // read vm.phoneVerifyTips
                            vmPhoneVerifyTips = vm.getPhoneVerifyTipsLive();
                        }
                        updateLiveDataRegistration(4, vmPhoneVerifyTips);


                        // read safeUnbox(vm.phoneVerifyTips.getValue())
                        boolean vmShowPhoneVerifyTipsGetValue = ViewDataBinding.safeUnbox(vmPhoneVerifyTips != null ? vmPhoneVerifyTips.getValue() : null);
                        if ((dirtyFlags & 0x610L) != 0) {
                            if (vmShowPhoneVerifyTipsGetValue) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }


                        // read safeUnbox(vm.phoneVerifyTips.getValue()) ? View.VISIBLE : View.GONE
                        vmShowPhoneVerifyTipsViewVISIBLEViewGONE = vmShowPhoneVerifyTipsGetValue ? View.VISIBLE : View.GONE;
            }
            // verifyCodeLength is read through a plain getter rather than observed, so the box
            // count is refreshed only when the view model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x600L) != 0) {

                        if (vm != null) {
                            // read vm.verifyCodeLength
                            vmVerifyCodeLength = vm.getCodeLength();
                        }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                        MutableLiveData<Integer> vmPageIndex = null;
                        if (vm != null) {
                            // read vm.pageIndex
                            vmPageIndex = vm.getAuthStepLive();
                        }
                        updateLiveDataRegistration(5, vmPageIndex);


                        // read safeUnbox(vm.pageIndex.getValue())
                        int vmPageIndexGetValue = ViewDataBinding.safeUnbox(vmPageIndex != null ? vmPageIndex.getValue() : null);
                        boolean vmPageIndexInt5 = vmPageIndexGetValue == 5;
                        vmPageIndexInt2 = vmPageIndexGetValue == 2;
                        boolean vmPageIndexInt4 = vmPageIndexGetValue == 4;
                        vmPageIndexInt1 = vmPageIndexGetValue == 1;
                        boolean vmPageIndexInt3 = vmPageIndexGetValue == 3;
                        // These branches only set higher bits on the local copy, recording which
                        // side of each test was taken; the field is not changed.
                        if ((dirtyFlags & 0x620L) != 0) {
                            if (vmPageIndexInt5) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }
                        if ((dirtyFlags & 0x620L) != 0) {
                            if (vmPageIndexInt2) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }
                        if ((dirtyFlags & 0x620L) != 0) {
                            if (vmPageIndexInt4) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }
                        if ((dirtyFlags & 0x620L) != 0) {
                            if (vmPageIndexInt1) {
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x400000L;
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x200000L;
                                    dirtyFlags |= 0x800000L;
                            }
                        }
                        if ((dirtyFlags & 0x620L) != 0) {
                            if (vmPageIndexInt3) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        vmPageIndexInt5ViewVISIBLEViewGONE = vmPageIndexInt5 ? View.VISIBLE : View.GONE;
                        vmPageIndexInt2ViewVISIBLEViewGONE = vmPageIndexInt2 ? View.VISIBLE : View.GONE;
                        vmPageIndexInt4ViewVISIBLEViewGONE = vmPageIndexInt4 ? View.VISIBLE : View.GONE;
                        // read (vm.pageIndex.getValue() == 1) ? login_title_phoneno : login_guide_emaillogin
                        if (vmPageIndexInt1) {
                            vmPageIndexInt1TvRegModeText = this.TvRegMode.getResources().getString(R.string.login_title_phoneno);
                        }
                        else {
                            vmPageIndexInt1TvRegModeText = this.TvRegMode.getResources().getString(R.string.login_guide_emaillogin);
                        }
                        // With pageIndex 2, AilEmail and BtnEmailNext get GONE while AilPhone and
                        // BtnPhoneNext get VISIBLE. The sections for pages 3, 4 and 5 get GONE.
                        vmPageIndexInt1ViewVISIBLEViewGONE = vmPageIndexInt1 ? View.VISIBLE : View.GONE;
                        vmPageIndexInt3ViewVISIBLEViewGONE = vmPageIndexInt3 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                        MutableLiveData<String> vmCountdownStr = null;
                        if (vm != null) {
                            // read vm.countdownStr
                            vmCountdownStr = vm.getResendTextLive();
                        }
                        updateLiveDataRegistration(6, vmCountdownStr);


                        if (vmCountdownStr != null) {
                            // read vm.countdownStr.getValue()
                            vmCountdownStrGetValue = vmCountdownStr.getValue();
                        }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                        MutableLiveData<String> vmPassword = null;
                        if (vm != null) {
                            // read vm.password
                            vmPassword = vm.getPasswordLive();
                        }
                        updateLiveDataRegistration(7, vmPassword);


                        if (vmPassword != null) {
                            // read vm.password.getValue()
                            vmPasswordGetValue = vmPassword.getValue();
                        }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                        MutableLiveData<String> vmEmail = null;
                        if (vm != null) {
                            // read vm.email
                            vmEmail = vm.getEmailLive();
                        }
                        updateLiveDataRegistration(8, vmEmail);


                        if (vmEmail != null) {
                            // read vm.email.getValue()
                            vmEmailGetValue = vmEmail.getValue();
                        }
            }
        }
        // vmPageIndexInt1 and vmPageIndexInt2 were set in this same pass, because this block runs
        // only under the 0x620 mask that computed them.
        if ((dirtyFlags & 0x620L) != 0) {
            // the mode switch stays in the layout but is only visible on page 1 or 2
            boolean vmPageIndexInt2OrInt1 = vmPageIndexInt2 || vmPageIndexInt1;
            if ((dirtyFlags & 0x620L) != 0) {
                if (vmPageIndexInt2OrInt1) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // INVISIBLE rather than GONE keeps the switch's space in the layout on pages other
            // than 1 and 2.
            vmPageIndexInt2OrInt1ViewVISIBLEViewINVISIBLE = vmPageIndexInt2OrInt1 ? View.VISIBLE : View.INVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x620L) != 0) {

            // All page-driven visibilities are applied together, so the views never show a mix of
            // two pages.
            this.AilEmail.setVisibility(vmPageIndexInt1ViewVISIBLEViewGONE);
            this.AilPhone.setVisibility(vmPageIndexInt2ViewVISIBLEViewGONE);
            this.BtnEmailNext.setVisibility(vmPageIndexInt1ViewVISIBLEViewGONE);
            this.BtnPhoneNext.setVisibility(vmPageIndexInt2ViewVISIBLEViewGONE);
            // setText skips the call when the text already matches, so re-binding the same page
            // does not reset TvRegMode.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvRegMode, vmPageIndexInt1TvRegModeText);
            this.TvRegMode.setVisibility(vmPageIndexInt2OrInt1ViewVISIBLEViewINVISIBLE);
            this.mboundView12.setVisibility(vmPageIndexInt4ViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(vmPageIndexInt5ViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(vmPageIndexInt3ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // setChecked does nothing if the box is already in that state, which ends the loop
            // with the agreeTerms listener.
            CompoundButtonBindingAdapter.setChecked(this.CboxTerms, vmAgreeTermsGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Listeners are attached only on a full pass (0x400), which happens in the
            // constructor. They are not reattached on setVm because they read mVm at each event.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.CboxTerms, (android.widget.CompoundButton.OnCheckedChangeListener)null, CboxTermsandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtLoginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtLoginPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtPhoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtVerifyCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvCountryCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, TvCountryCodeandroidTextAttrChanged);
            // The one click route to the view model. The other listeners only copy values back
            // into LiveData.
            this.TvRegMode.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvResendCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, TvResendCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvSelectCountry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, TvSelectCountryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvSendPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, TvSendPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Applied only for a full pass, a new view model or a change in email. A null value
            // shows as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtEmail, vmEmailGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // One value feeds both password fields; setText leaves the field that was just typed
            // in alone because its text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtLoginPassword, vmPasswordGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtPassword, vmPasswordGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // phoneLive feeds the editable number and TvSendPhone together, so both show the same
            // string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtPhoneNumber, vmPhoneLiveGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvSendPhone, vmPhoneLiveGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The code text is applied separately from the box count below; each follows its own
            // mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtVerifyCode, vmVerificationCodeGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // setBoxNum receives 0 when no view model is set, because vmVerifyCodeLength then
            // keeps its default.
            this.EtVerifyCode.setBoxNum(vmVerifyCodeLength);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Both country views get the same countryCode value in one step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvCountryCode, vmCountryCodeGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvSelectCountry, vmCountryCodeGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The visibility was computed under the same 0x610 mask, so it is never the default
            // for a skipped read.
            this.TvPhoneVerifyTips.setVisibility(vmShowPhoneVerifyTipsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Shows the latest countdownStr. The watcher on this view writes the same value back,
            // and the next pass's setText then finds nothing to change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvResendCode, vmCountdownStrGetValue);
        }
    }
}
