/*
 * Connects the bind-phone screen's views to a BindPhoneViewModel held in mVm. setVm and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind, and executeBindings later copies the
 * marked values into the views. Six MutableLiveData fields of the model are observed under local
 * ids 0 to 5; when one changes, onFieldChange sets its bit so the next pass refreshes only the
 * views that depend on it. In the other direction, six text-change listeners write what the user
 * types back into the model's LiveData. mDirtyFlags is shared by all of these paths and is only
 * read or written while holding the object's lock.
 */
package com.zenrelor.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrelor.auth.R;

import binding.BR;

public class ProfileActivityBindPhoneBindingImpl extends ProfileActivityBindPhoneBinding  {

    /**
     * No included layouts are bound through this class; the toolbar include is kept as a plain
     * View by id instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no binding expressions; mapBindings stores each one at the
     * given array slot, 12 to 15, after the bound views at slots 0 to 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 12);
        sViewsWithIds.put(R.id.tv_sms_code_tips, 13);
        sViewsWithIds.put(R.id.ll_phone, 14);
        sViewsWithIds.put(R.id.tv_input_code_tips, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The LinearLayout at slot 4 is held here rather than in the base class; it is the only one of
     * the two private views whose visibility executeBindings changes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * Builds the 16-slot view array from the inflated root and hands it to the private
     * constructor; the count must cover the highest slot used, 15.
     */
    public ProfileActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ProfileActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, one observer slot for each LiveData that
        // executeBindings registers under ids 0 to 5, and casts each array slot to the view type
        // the base class expects; a layout whose views differ in type fails here with
        // ClassCastException.
        super(bindingComponent, root, 6
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[1]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (com.zenrelor.common.widget.input.AutoClearContentEditText) bindings[3]
            , (com.zenrelor.common.widget.input.VerificationCodeEditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding marker tags that mapBindings used to find each bound view, so the
        // views' tags hold nothing from setup.
        this.AilPhone.setTag(null);
        this.BtnBind.setTag(null);
        this.BtnSendCode.setTag(null);
        this.EtPhoneNumber.setTag(null);
        this.EtVerifyCode.setTag(null);
        this.TvCountryCode.setTag(null);
        this.TvPhoneVerifyTips.setTag(null);
        this.TvResendCode.setTag(null);
        this.TvSelectCountry.setTag(null);
        this.TvSendPhone.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding, so a later bind on the same root can find this
        // instance.
        setRootTag(root);
        // Without this first full invalidation no view would receive model values or text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x80 rather than OR-ing it in. Every mask in
                // executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0xc0) contains 0x80, so all
                // blocks run, and the 0x80-only test also installs the text watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the one-time 0x80 bit before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the BR.vm id is accepted; any other id returns false so the caller can tell
        // the variable does not belong to this layout, and a value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.zenrelor.auth.view.account.BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenrelor.auth.view.account.BindPhoneViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is in every mask except the watcher-only 0x80 test, so a new model makes
            // the next pass re-read and re-register all six LiveData fields and reread boxNum.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that vm changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0
        // verification code, 1 country code, 2 phone number, 3 phone-verify flag, 4 countdown
        // text, 5 page index. An unknown id returns false and changes nothing; returning true lets
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVerificationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPhoneNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPhoneVerifyCode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmCountdownStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmPageIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVerificationCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmVerificationCode, int fieldId) {
        // Only a notification tagged BR._all sets the bit; any other field id returns false
        // and leaves the views as they are. The five handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode, int fieldId) {
        // Bit 0x2 drives the text of both country-code views.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneNum, int fieldId) {
        // Bit 0x4 drives the text of EtPhoneNumber and TvSendPhone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneVerifyCode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPhoneVerifyCode, int fieldId) {
        // Bit 0x8 drives only the visibility of TvPhoneVerifyTips.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountdownStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountdownStr, int fieldId) {
        // Bit 0x10 drives only the text of TvResendCode.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPageIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmPageIndex, int fieldId) {
        // Bit 0x20 drives the visibility of the four page-dependent views.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being updated then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVerificationCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountryCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneNum = null;
        int vmPhoneVerifyCodeGoneTvPhoneVerifyTips = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountdownStr = null;
        java.lang.String vmPhoneNumInt = null;
        java.lang.String vmCountryCodeInt = null;
        java.lang.String vmVerificationCodeInt = null;
        java.lang.String vmCountdownStrInt = null;
        com.zenrelor.auth.view.account.BindPhoneViewModel vm = mVm;
        int vmBoxNum = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmPhoneVerifyCode = null;
        java.lang.Boolean vmPhoneVerifyCodeInt = null;
        boolean vmPhoneVerifyCodeBoolean = false;
        int vmPageIndexInt = 0;
        boolean vmPageIndexJavaLangIntegerPageIndexI2 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmPageIndex = null;
        boolean vmPageIndexJavaLangIntegerPageIndexI1 = false;
        java.lang.Integer vmPageIndexGet = null;
        int vmPageIndexJavaLangIntegerPageIndexI1GoneBtnBindVisible = 0;
        int vmPhoneVerifyCodeVisibleTvPhoneVerifyTips = 0;
        int vmPageIndexJavaLangIntegerPageIndexI2GoneAilPhoneVisible = 0;

        // The reading blocks run only if one of the low eight bits is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // For example, if only the country-code LiveData changed, dirtyFlags is 0x2. Because
            // 0x2 & 0xc1 is 0, this block is skipped, while 0x2 & 0xc2 is nonzero, so only the
            // country block below runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read Vm.verificationCode
                        vmVerificationCode = vm.getVerifyCode();
                    }
                    // Moves the slot-0 observer to whatever LiveData the current model returns and
                    // drops the old one; with a null model null is passed and the slot stops
                    // observing.
                    updateLiveDataRegistration(0, vmVerificationCode);


                    // A null model or LiveData leaves the value null, and the view is given null
                    // text.
                    if (vmVerificationCode != null) {
                        // read Vm.verificationCode.getValue()
                        vmVerificationCodeInt = vmVerificationCode.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read Vm.countryCode
                        vmCountryCode = vm.getCountryCode();
                    }
                    updateLiveDataRegistration(1, vmCountryCode);


                    if (vmCountryCode != null) {
                        // read Vm.countryCode.getValue()
                        vmCountryCodeInt = vmCountryCode.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read Vm.phoneNum
                        vmPhoneNum = vm.getPhone();
                    }
                    updateLiveDataRegistration(2, vmPhoneNum);


                    if (vmPhoneNum != null) {
                        // read Vm.phoneNum.getValue()
                        vmPhoneNumInt = vmPhoneNum.getValue();
                    }
            }
            // A null model, LiveData or value unboxes to false, so the tips view becomes
            // INVISIBLE, which keeps its space, rather than GONE.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read Vm.phoneVerifyCode
                        vmPhoneVerifyCode = vm.getResendEnabled();
                    }
                    updateLiveDataRegistration(3, vmPhoneVerifyCode);


                    if (vmPhoneVerifyCode != null) {
                        // read Vm.phoneVerifyCode.getValue()
                        vmPhoneVerifyCodeInt = vmPhoneVerifyCode.getValue();
                    }


                    // read safeUnbox(Vm.phoneVerifyCode.getValue())
                    vmPhoneVerifyCodeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmPhoneVerifyCodeInt);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(vmPhoneVerifyCodeBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(Vm.phoneVerifyCode.getValue()) ? View.VISIBLE : View.INVISIBLE
                    vmPhoneVerifyCodeVisibleTvPhoneVerifyTips = ((vmPhoneVerifyCodeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read Vm.countdownStr
                        vmCountdownStr = vm.getCountdownText();
                    }
                    updateLiveDataRegistration(4, vmCountdownStr);


                    if (vmCountdownStr != null) {
                        // read Vm.countdownStr.getValue()
                        vmCountdownStrInt = vmCountdownStr.getValue();
                    }
            }
            // boxNum comes from a plain getter, not a LiveData, so it is read only when the model
            // is replaced or everything is invalidated. A later change inside the model does not
            // reach EtVerifyCode until one of those happens.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (vm != null) {
                    // read Vm.boxNum
                    vmBoxNum = vm.getCodeLength();
                }
            }
            // pageIndex selects which views show. Value 1 makes the "== 1" visibility VISIBLE and
            // the "== 2" visibility GONE, value 2 does the reverse, and any other value, including
            // null (which unboxes to 0), gives GONE for both.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read Vm.pageIndex
                        vmPageIndex = vm.getPageIndex();
                    }
                    updateLiveDataRegistration(5, vmPageIndex);


                    if (vmPageIndex != null) {
                        // read Vm.pageIndex.getValue()
                        vmPageIndexGet = vmPageIndex.getValue();
                    }


                    // read safeUnbox(Vm.pageIndex.getValue())
                    vmPageIndexInt = androidx.databinding.ViewDataBinding.safeUnbox(vmPageIndexGet);


                    // read (safeUnbox(Vm.pageIndex.getValue()) == 1)
                    vmPageIndexJavaLangIntegerPageIndexI1 = (vmPageIndexInt) == (1);
                    // read (safeUnbox(Vm.pageIndex.getValue()) == 2)
                    vmPageIndexJavaLangIntegerPageIndexI2 = (vmPageIndexInt) == (2);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(vmPageIndexJavaLangIntegerPageIndexI1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(vmPageIndexJavaLangIntegerPageIndexI2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read (safeUnbox(Vm.pageIndex.getValue()) == 1) ? View.VISIBLE : View.GONE
                    vmPageIndexJavaLangIntegerPageIndexI1GoneBtnBindVisible = ((vmPageIndexJavaLangIntegerPageIndexI1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (safeUnbox(Vm.pageIndex.getValue()) == 2) ? View.VISIBLE : View.GONE
                    vmPageIndexJavaLangIntegerPageIndexI2GoneAilPhoneVisible = ((vmPageIndexJavaLangIntegerPageIndexI2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // Page 1 shows AilPhone and BtnSendCode; page 2 shows BtnBind and mboundView4. For
            // example, pageIndex 2 makes BtnBind and mboundView4 VISIBLE and sets the other two to
            // GONE.
            this.AilPhone.setVisibility(vmPageIndexJavaLangIntegerPageIndexI1GoneBtnBindVisible);
            this.BtnBind.setVisibility(vmPageIndexJavaLangIntegerPageIndexI2GoneAilPhoneVisible);
            this.BtnSendCode.setVisibility(vmPageIndexJavaLangIntegerPageIndexI1GoneBtnBindVisible);
            this.mboundView4.setVisibility(vmPageIndexJavaLangIntegerPageIndexI2GoneAilPhoneVisible);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Both views show the same phone number. TextViewBindingAdapter.setText leaves a view
            // alone when its text already matches, which stops the round-trip through the text
            // watchers from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtPhoneNumber, vmPhoneNumInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvSendPhone, vmPhoneNumInt);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The watchers are installed only on the 0x80 pass from invalidateAll. They read mVm
            // at the moment text changes, so a later setVm does not need to reinstall them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtPhoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtVerifyCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvCountryCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, TvCountryCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvResendCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, TvResendCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvSelectCountry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, TvSelectCountryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvSendPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, TvSendPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtVerifyCode, vmVerificationCodeInt);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // Calls the custom VerificationCodeEditText method; with a null model it receives
                // 0.
                this.EtVerifyCode.setBoxNum(vmBoxNum);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Both country views share the one countryCode LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvCountryCode, vmCountryCodeInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvSelectCountry, vmCountryCodeInt);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The value comes from the phone-verify block above and is either VISIBLE or
            // INVISIBLE, never GONE.
            this.TvPhoneVerifyTips.setVisibility(vmPhoneVerifyCodeVisibleTvPhoneVerifyTips);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // TvResendCode also has a watcher that writes its own text back into countdownStr.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvResendCode, vmCountdownStrInt);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener EtPhoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads EtPhoneNumber's current text and stores it in the model's phone-number LiveData;
        // nothing happens if the model or that LiveData is null. The resulting change comes back
        // through onFieldChange as bit 0x4 and refreshes both phone views, and setText skips any
        // view whose text already matches.
        @Override
        public void onChange() {
            // Inverse of Vm.phoneNum.getValue()
            //         is vm.getPhone().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EtPhoneNumber);
            // localize variables for thread safety
            // Vm.phoneNum != null
            boolean VmPhoneNumJavaLangObjectNull = false;
            // Vm.phoneNum
            androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneNum = null;
            // Vm
            com.zenrelor.auth.view.account.BindPhoneViewModel Vm = mVm;



            VmPhoneNumJavaLangObjectNull = false;
            if ((Vm) != (null)) {
                VmPhoneNum = Vm.getPhone();

                VmPhoneNumJavaLangObjectNull = (VmPhoneNum) != (null);
                if (VmPhoneNumJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which is where text
                    // watchers are called.
                    VmPhoneNum.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes EtVerifyCode's text into the verification-code LiveData, which is observed in slot 0
     * under bit 0x1.
     */
    private androidx.databinding.InverseBindingListener EtVerifyCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.verificationCode.getValue()
            //         is vm.getVerifyCode().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EtVerifyCode);
            // localize variables for thread safety
            // Vm.verificationCode
            androidx.lifecycle.MutableLiveData<java.lang.String> VmVerificationCode = null;
            // Vm
            com.zenrelor.auth.view.account.BindPhoneViewModel Vm = mVm;
            // Vm.verificationCode != null
            boolean VmVerificationCodeJavaLangObjectNull = false;



            VmVerificationCodeJavaLangObjectNull = false;
            if ((Vm) != (null)) {
                VmVerificationCode = Vm.getVerifyCode();

                VmVerificationCodeJavaLangObjectNull = (VmVerificationCode) != (null);
                if (VmVerificationCodeJavaLangObjectNull) {




                    VmVerificationCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes TvCountryCode's text into countryCode. TvSelectCountry's listener writes into the
     * same LiveData, so a text change in either view updates both.
     */
    private androidx.databinding.InverseBindingListener TvCountryCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.countryCode.getValue()
            //         is vm.getCountryCode().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(TvCountryCode);
            // localize variables for thread safety
            // Vm
            com.zenrelor.auth.view.account.BindPhoneViewModel Vm = mVm;
            // Vm.countryCode
            androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode = null;
            // Vm.countryCode != null
            boolean VmCountryCodeJavaLangObjectNull = false;



            VmCountryCodeJavaLangObjectNull = false;
            if ((Vm) != (null)) {
                VmCountryCode = Vm.getCountryCode();

                VmCountryCodeJavaLangObjectNull = (VmCountryCode) != (null);
                if (VmCountryCodeJavaLangObjectNull) {




                    VmCountryCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes TvResendCode's text into countdownStr, the same LiveData that executeBindings shows
     * in this view. A countdown value set by the model therefore comes straight back as an equal
     * setValue, and the cycle stops when setText finds the text unchanged.
     */
    private androidx.databinding.InverseBindingListener TvResendCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.countdownStr.getValue()
            //         is vm.getCountdownText().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(TvResendCode);
            // localize variables for thread safety
            // Vm
            com.zenrelor.auth.view.account.BindPhoneViewModel Vm = mVm;
            // Vm.countdownStr != null
            boolean VmCountdownStrJavaLangObjectNull = false;
            // Vm.countdownStr
            androidx.lifecycle.MutableLiveData<java.lang.String> VmCountdownStr = null;



            VmCountdownStrJavaLangObjectNull = false;
            if ((Vm) != (null)) {
                VmCountdownStr = Vm.getCountdownText();

                VmCountdownStrJavaLangObjectNull = (VmCountdownStr) != (null);
                if (VmCountdownStrJavaLangObjectNull) {




                    VmCountdownStr.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes TvSelectCountry's text into the countryCode LiveData it shares with TvCountryCode.
     */
    private androidx.databinding.InverseBindingListener TvSelectCountryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.countryCode.getValue()
            //         is vm.getCountryCode().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(TvSelectCountry);
            // localize variables for thread safety
            // Vm
            com.zenrelor.auth.view.account.BindPhoneViewModel Vm = mVm;
            // Vm.countryCode
            androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode = null;
            // Vm.countryCode != null
            boolean VmCountryCodeJavaLangObjectNull = false;



            VmCountryCodeJavaLangObjectNull = false;
            if ((Vm) != (null)) {
                VmCountryCode = Vm.getCountryCode();

                VmCountryCodeJavaLangObjectNull = (VmCountryCode) != (null);
                if (VmCountryCodeJavaLangObjectNull) {




                    VmCountryCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes TvSendPhone's text into the phone-number LiveData it shares with EtPhoneNumber.
     */
    private androidx.databinding.InverseBindingListener TvSendPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.phoneNum.getValue()
            //         is vm.getPhone().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(TvSendPhone);
            // localize variables for thread safety
            // Vm
            com.zenrelor.auth.view.account.BindPhoneViewModel Vm = mVm;
            // Vm.phoneNum != null
            boolean VmPhoneNumJavaLangObjectNull = false;
            // Vm.phoneNum
            androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneNum = null;



            VmPhoneNumJavaLangObjectNull = false;
            if ((Vm) != (null)) {
                VmPhoneNum = Vm.getPhone();

                VmPhoneNumJavaLangObjectNull = (VmPhoneNum) != (null);
                if (VmPhoneNumJavaLangObjectNull) {




                    VmPhoneNum.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.verificationCode
        flag 1 (0x2L): vm.countryCode
        flag 2 (0x4L): vm.phoneNum
        flag 3 (0x8L): vm.phoneVerifyCode
        flag 4 (0x10L): vm.countdownStr
        flag 5 (0x20L): vm.pageIndex
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): safeUnbox(vm.phoneVerifyCode.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): safeUnbox(vm.phoneVerifyCode.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): (safeUnbox(vm.pageIndex.getValue()) == 1) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (safeUnbox(vm.pageIndex.getValue()) == 1) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): (safeUnbox(vm.pageIndex.getValue()) == 2) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): (safeUnbox(vm.pageIndex.getValue()) == 2) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
