/*
 * Connects a forgot-password screen layout to the ForgetPasswordViewModel held in mVm. It shows or
 * hides input groups and buttons according to the view model's page index, copies the view model's
 * LiveData strings into text views, and writes user edits back into that LiveData. Changes to
 * observed LiveData arrive in onFieldChange, which sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of those bits and updates only the views tied to them.
 * setVm marks every expression dirty, invalidateAll also installs the text watchers and the click
 * listener, and clicks on flToolbarFun end in the view model's onSubmitClick.
 */
package com.zenrelor.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zenrelor.auth.R;
import com.zenrelor.auth.view.password.ForgetPasswordViewModel;

import binding.BR;
import app.listener.ClickHandler;

/**
 * The class implements ClickHandler.ClickCallback so that mCallback4 can route clicks back into
 * _internalCallbackOnClick on this same instance. All view state is driven from mVm, and each
 * refresh happens inside executeBindings.
 */
public class ProfileActivityForgetPasswordBindingImpl extends ProfileActivityForgetPasswordBinding implements ClickHandler.ClickCallback {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, so mapBindings still places them in
     * the bindings array at indices 26 to 31 and the superclass constructor can receive them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView9;
    /**
     * Its only use is as the click listener of flToolbarFun. It is created once in the constructor
     * and attached during the first full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    static {
        // A null value tells mapBindings that there are no include tags to expand.
        sIncludes = null;
        // The indices here must match the casts in the private constructor, for example index 26
        // is cast to NestedScrollView and index 31 to Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id._nsv_content, 26);
        sViewsWithIds.put(R.id._tv_title_tips, 27);
        sViewsWithIds.put(R.id.ll_phone, 28);
        sViewsWithIds.put(R.id.tv_input_code_tips, 29);
        sViewsWithIds.put(R.id.lly_toolbar_common, 30);
        sViewsWithIds.put(R.id.toolbar_custom, 31);
    }

    /**
     * This is the two-way binding for EtEmail. Each text change reads the current text and stores
     * it in vm.getEmail(). It does nothing when either the view model or its LiveData is null, so
     * edits made before setVm are dropped.
     */
    private InverseBindingListener EtEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text through the adapter helper so it gets a String, which is what the
            // LiveData setValue below expects.
            String textString = TextViewBindingAdapter.getTextString(EtEmail);
            // Inverse of vm.email.getValue()
            ForgetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmEmailJavaLangObjectNull = false;
            // vm
            vmEmailJavaLangObjectNull = (vm) != (null);
            // mVm was copied to a local first, so a concurrent setVm cannot turn it null between
            // this check and the use that follows.
            if (vmEmailJavaLangObjectNull) {
                // vm.email
                androidx.lifecycle.MutableLiveData<java.lang.String> vmEmailGetValue = vm.getEmail();
                // vm.email != null
                boolean vmEmailGetValueJavaLangObjectNull = false;
                vmEmailGetValueJavaLangObjectNull = (vmEmailGetValue) != (null);
                if (vmEmailGetValueJavaLangObjectNull) {


                    // setValue on MutableLiveData must run on the main thread, which holds because
                    // text watchers fire there. This write then notifies the binding through slot
                    // 7, so mboundView11 receives the same email text.
                    vmEmailGetValue.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Two-way binding for EtLoginPassword into vm.getPassword(). It uses the same null guards as
     * the email listener, and the change returns through slot 6.
     */
    private InverseBindingListener EtLoginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text of the password field, whatever its visibility toggle state.
            String textString = TextViewBindingAdapter.getTextString(EtLoginPassword);
            // Inverse of vm.password.getValue()
            ForgetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmPasswordJavaLangObjectNull = false;
            // vm
            vmPasswordJavaLangObjectNull = (vm) != (null);
            if (vmPasswordJavaLangObjectNull) {
                // vm.password
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPasswordGetValue = vm.getPassword();
                // vm.password != null
                boolean vmPasswordGetValueJavaLangObjectNull = false;
                vmPasswordGetValueJavaLangObjectNull = (vmPasswordGetValue) != (null);
                if (vmPasswordGetValueJavaLangObjectNull) {


                    // Pushing the value sets dirty bit 0x40 through onChangeVmPassword, and the
                    // next rebind writes the same text back to EtLoginPassword.
                    vmPasswordGetValue.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Two-way binding for EtPhoneNumber into vm.getPhone(). mboundView10 shares this
     * LiveData, so text typed here is copied into mboundView10 on the next rebind, which is
     * triggered by dirty bit 0x4.
     */
    private InverseBindingListener EtPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(EtPhoneNumber);
            // Inverse of vm.phoneNum.getValue()
            ForgetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            // A null view model means the edit is ignored and nothing is stored.
            if (vmJavaLangObjectNull) {
                // vm.phoneNum
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneNum = vm.getPhone();
                // vm.phoneNum != null
                boolean vmPhoneNumJavaLangObjectNull = false;
                vmPhoneNumJavaLangObjectNull = (vmPhoneNum) != (null);
                if (vmPhoneNumJavaLangObjectNull) {


                    // This shared LiveData is also what the mboundView10 listener writes, so
                    // whichever view changed last decides the value.
                    vmPhoneNum.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Two-way binding for EtVerifyCode into vm.getVerificationCode(). The change returns through
     * slot 0 and dirty bit 0x1.
     */
    private InverseBindingListener EtVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // EtVerifyCode is a VerificationCodeEditText, and its text is read the same way as for
            // any TextView.
            String textString = TextViewBindingAdapter.getTextString(EtVerifyCode);
            // Inverse of vm.verificationCode.getValue()
            ForgetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmVerificationCodeJavaLangObjectNull = false;
            // vm
            vmVerificationCodeJavaLangObjectNull = (vm) != (null);
            if (vmVerificationCodeJavaLangObjectNull) {
                // vm.verificationCode
                androidx.lifecycle.MutableLiveData<java.lang.String> vmVerificationCodeGetValue = vm.getVerificationCode();
                // vm.verificationCode != null
                boolean vmVerificationCodeGetValueJavaLangObjectNull = false;
                vmVerificationCodeGetValueJavaLangObjectNull = (vmVerificationCodeGetValue) != (null);
                if (vmVerificationCodeGetValueJavaLangObjectNull) {


                    // Storing the code here is what makes it visible to the view model's own
                    // logic, which reads this LiveData.
                    vmVerificationCodeGetValue.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * TvResendCode is a TextView, and this listener writes its text back into
     * vm.getCountdownText(). Any text set on it, including the text the rebind sets from that same
     * LiveData, therefore flows into the LiveData again.
     */
    private InverseBindingListener TvResendCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads TvResendCode's displayed text rather than any user input field.
            String textString = TextViewBindingAdapter.getTextString(TvResendCode);
            // Inverse of vm.countdownStr.getValue()
            ForgetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.countdownStr
                androidx.lifecycle.MutableLiveData<java.lang.String> vmCountdownStr = vm.getCountdownText();
                // vm.countdownStr != null
                boolean vmCountdownStrJavaLangObjectNull = false;
                vmCountdownStrJavaLangObjectNull = (vmCountdownStr) != (null);
                if (vmCountdownStrJavaLangObjectNull) {


                    // Writing here sets dirty bit 0x20 and schedules another TvResendCode text
                    // update for the next pass.
                    vmCountdownStr.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Two-way binding for TvSelectCountry into vm.getCountryCode(). mboundView9 shows the same
     * value, and both are refreshed under mask 0x302.
     */
    private InverseBindingListener TvSelectCountryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the country text currently shown by TvSelectCountry.
            String textString = TextViewBindingAdapter.getTextString(TvSelectCountry);
            // Inverse of vm.countryCode.getValue()
            ForgetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.countryCode
                androidx.lifecycle.MutableLiveData<java.lang.String> vmCountryCode = vm.getCountryCode();
                // vm.countryCode != null
                boolean vmCountryCodeJavaLangObjectNull = false;
                vmCountryCodeJavaLangObjectNull = (vmCountryCode) != (null);
                if (vmCountryCodeJavaLangObjectNull) {


                    // Sets dirty bit 0x2 through onChangeVmCountryCode, so mboundView9 picks up
                    // this value on the next rebind.
                    vmCountryCode.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Two-way binding for mboundView10, which shares vm.getPhone() with EtPhoneNumber.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mboundView10 was stored as a private field in the constructor, so this listener
            // reads that instance.
            String textString = TextViewBindingAdapter.getTextString(mboundView10);
            // Inverse of vm.phoneNum.getValue()
            ForgetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.phoneNum
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneNum = vm.getPhone();
                // vm.phoneNum != null
                boolean vmPhoneNumJavaLangObjectNull = false;
                vmPhoneNumJavaLangObjectNull = (vmPhoneNum) != (null);
                if (vmPhoneNumJavaLangObjectNull) {


                    // After this write, EtPhoneNumber shows the same text on the next rebind under
                    // mask 0x304.
                    vmPhoneNum.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Two-way binding for mboundView11, which shares vm.getEmail() with EtEmail.
     */
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mboundView11, which is made visible only on page 4 through
            // emailCodeVisibility.
            String textString = TextViewBindingAdapter.getTextString(mboundView11);
            // Inverse of vm.email.getValue()
            ForgetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.email
                androidx.lifecycle.MutableLiveData<java.lang.String> vmEmail = vm.getEmail();
                // vm.email != null
                boolean vmEmailJavaLangObjectNull = false;
                vmEmailJavaLangObjectNull = (vmEmail) != (null);
                if (vmEmailJavaLangObjectNull) {


                    // Feeds the shared email LiveData, and EtEmail follows on the next rebind
                    // under mask 0x380.
                    vmEmail.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Two-way binding for mboundView9, which shares vm.getCountryCode() with TvSelectCountry.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mboundView9, which is visible only on page 3 through phoneCodeVisibility.
            String textString = TextViewBindingAdapter.getTextString(mboundView9);
            // Inverse of vm.countryCode.getValue()
            ForgetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.countryCode
                androidx.lifecycle.MutableLiveData<java.lang.String> vmCountryCode = vm.getCountryCode();
                // vm.countryCode != null
                boolean vmCountryCodeJavaLangObjectNull = false;
                vmCountryCodeJavaLangObjectNull = (vmCountryCode) != (null);
                if (vmCountryCodeJavaLangObjectNull) {


                    // Feeds the shared country-code LiveData, and TvSelectCountry follows on the
                    // next rebind.
                    vmCountryCode.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    // General variables.
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the root view and fills a 32-slot array, with indices
     * 0 to 31, holding every view that has a tag or an id listed in sViewsWithIds.
     */
    public ProfileActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                    @NonNull View root) {
        // Delegates so the fields can be assigned from the array exactly once, in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private ProfileActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed here is the number of observable local fields, matching slots 0 to 7 in
        // onFieldChange. The array indices cast below must agree with the layout's tag numbering.
        super(bindingComponent, root, 8
                , (com.zenrelor.common.widget.input.AppInputLayout) bindings[2]
                , (com.zenrelor.common.widget.input.AppInputLayout) bindings[16]
                , (com.zenrelor.common.widget.input.AppInputLayout) bindings[4]
                , (android.widget.Button) bindings[21]
                , (android.widget.Button) bindings[18]
                , (android.widget.Button) bindings[20]
                , (android.widget.Button) bindings[19]
                , (android.widget.Button) bindings[22]
                , (com.zenrelor.common.widget.input.AutoClearContentEditText) bindings[3]
                , (com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText) bindings[17]
                , (com.zenrelor.common.widget.input.AutoClearContentEditText) bindings[6]
                , (com.zenrelor.common.widget.input.VerificationCodeEditText) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[26]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[27]
                , (android.widget.FrameLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[30]
                , (androidx.appcompat.widget.Toolbar) bindings[31]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[25]
        );
        // Each setTag(null) clears the tag that mapBindings used to locate the view, so the view's
        // tag is free for other uses.
        this.AilEmail.setTag(null);
        this.AilLoginPassword.setTag(null);
        this.AilPhone.setTag(null);
        this.BtnEmailCodeNext.setTag(null);
        this.BtnEmailNext.setTag(null);
        this.BtnPhoneCodeNext.setTag(null);
        this.BtnPhoneNext.setTag(null);
        this.BtnResetPassword.setTag(null);
        this.EtEmail.setTag(null);
        this.EtLoginPassword.setTag(null);
        this.EtPhoneNumber.setTag(null);
        this.EtVerifyCode.setTag(null);
        this.TvPhoneVerifyTips.setTag(null);
        this.TvResendCode.setTag(null);
        this.TvSelectCountry.setTag(null);
        this.flToolbarFun.setTag(null);
        // Views with binding expressions but no id are kept in private mboundView fields. They are
        // assigned here, after super(), because the superclass only takes the id-bearing views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvSmsCodeTips.setTag(null);
        this.tvToolbarTitle.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 1);
        // Replaces the initial all-ones mDirtyFlags with 0x200, so the first executeBindings runs
        // every branch and also installs the text watchers and the click listener.
        invalidateAll();
    }

    /**
     * Marks only the countdown bit. Under mask 0x320 the next pass then rereads
     * vm.getCountdownText() and updates TvResendCode alone.
     */
    private boolean onChangeVmCountdownStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountdownStr, int fieldId) {
        // BR._all stands for a whole-value change of the LiveData. Any other field id
        // is reported as not handled.
        if (fieldId == BR._all) {
            // The lock guards mDirtyFlags, which executeBindings also reads and clears under the
            // same monitor.
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives mask 0x302, which sets the text of TvSelectCountry and mboundView9.
     */
    private boolean onChangeVmCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 drives mask 0x380, which sets the text of EtEmail and mboundView11.
     */
    private boolean onChangeVmEmail(androidx.lifecycle.MutableLiveData<java.lang.String> VmEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is the page bit. It feeds masks 0x310 and 0x318, so one page change can re-evaluate
     * every visibility, the toolbar title and the guide texts.
     */
    private boolean onChangeVmPageIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmPageIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives mask 0x340, which sets the text of EtLoginPassword.
     */
    private boolean onChangeVmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives mask 0x304, which sets the text of EtPhoneNumber and mboundView10.
     */
    private boolean onChangeVmPhoneNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is included in mask 0x318, so a change here recomputes the page test and the
     * visibility of TvPhoneVerifyTips.
     */
    private boolean onChangeVmPhoneVerifyCode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPhoneVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 drives mask 0x301, which sets the text of EtVerifyCode.
     */
    private boolean onChangeVmVerificationCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmVerificationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by slot. The slots are 0 verificationCode, 1 countryCode, 2 phoneNumber, 3
     * phoneVerifyCode, 4 pageIndex, 5 countdownStr, 6 password and 7 email, and each maps to a
     * dirty bit from 0x1 to 0x80. Bit 0x100 means the view model changed and 0x200 means full
     * invalidation. The slot numbers must match the updateLiveDataRegistration calls in
     * executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmVerificationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmPhoneNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeVmPhoneVerifyCode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeVmPageIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeVmCountdownStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeVmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeVmEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            // An unknown slot returns false, which tells the framework no rebind is needed.
            default:
                return false;
        }
    }

    /**
     * Swapping the view model sets bit 0x100. Every mask from 0x301 to 0x380 contains it, so the
     * next pass rereads every LiveData from the new model and moves each registration slot onto
     * it.
     */
    @Override
    public void setVm(@Nullable ForgetPasswordViewModel Vm) {

        // Assigned before the flag is set so that executeBindings, once scheduled, reads the new
        // model.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Lets any observer of this binding's VM property learn of the swap before the rebind
        // runs.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // VM is the only variable this layout declares, and any other id returns false so the
        // caller can tell it was not accepted.
        if (BR.vm == variableId) {
            setVm((ForgetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets rather than ORs the flags. Bit 0x200 covers all the 0x3xx masks, so the whole layout is
     * recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, even an internal branch bit, counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a LiveData change arriving during
        // this pass sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy of mVm gives the whole pass one consistent view model even if setVm runs
        // meanwhile.
        ForgetPasswordViewModel vm = mVm;
        boolean pageIndexIs1 = false;
        boolean pageIndexIs2 = false;
        boolean pageIndexIs3 = false;
        boolean pageIndexIs4 = false;
        int emailInputVisibility = 0;
        int phoneInputVisibility = 0;
        int phoneCodeVisibility = 0;
        int emailCodeVisibility = 0;
        int resetPasswordVisibility = 0;
        String toolbarTitle = null;
        String switchLoginText = null;
        String smsCodeTips = null;
        String vmVerificationCodeGetValue = null;
        String vmCountryCodeGetValue = null;
        String vmPhoneNumGetValue = null;
        String vmCountdownStrGetValue = null;
        String vmPasswordGetValue = null;
        String vmEmailGetValue = null;
        int vmVerifyCodeLength = 0;
        MutableLiveData<Integer> vmPageIndex = null;
        Integer vmPageIndexGetValue = null;

        // 0x3ff covers every input bit from 0x1 to 0x200. Bits above that are set only inside this
        // method, to record which side of each page test was taken.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // For example, if only the verification code changed, dirtyFlags is 0x1. This block
            // runs, the others whose masks lack 0x1 are skipped, and only EtVerifyCode's text is
            // set near the end.
            if ((dirtyFlags & 0x301L) != 0) {
                MutableLiveData<String> vmVerificationCode = null;
                if (vm != null) {
                    // read vm.verificationCode
                    vmVerificationCode = vm.getVerificationCode();
                }
                // Passing the current LiveData, possibly null, moves slot 0's observer onto it, so
                // its later changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, vmVerificationCode);
                if (vmVerificationCode != null) {
                    // read vm.verificationCode.getValue()
                    vmVerificationCodeGetValue = vmVerificationCode.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                MutableLiveData<String> vmCountryCode = null;
                if (vm != null) {
                    // read vm.countryCode
                    vmCountryCode = vm.getCountryCode();
                }
                updateLiveDataRegistration(1, vmCountryCode);
                if (vmCountryCode != null) {
                    // read vm.countryCode.getValue()
                    vmCountryCodeGetValue = vmCountryCode.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                MutableLiveData<String> vmPhoneNum = null;
                if (vm != null) {
                    // read vm.phoneNum
                    vmPhoneNum = vm.getPhone();
                }
                updateLiveDataRegistration(2, vmPhoneNum);
                if (vmPhoneNum != null) {
                    // read vm.phoneNum.getValue()
                    vmPhoneNumGetValue = vmPhoneNum.getValue();
                }
            }
            // verifyCodeLength is a plain value and is not observed. It is reread only on a
            // view-model swap or full invalidation, so a later change inside the view model does
            // not resize EtVerifyCode.
            if ((dirtyFlags & 0x300L) != 0 && vm != null) {
                // read vm.verifyCodeLength
                vmVerifyCodeLength = vm.getCodeLength();
            }
            // The page LiveData is read whenever the page bit, the phoneVerifyCode bit, the vm bit
            // or the full bit is set, because TvPhoneVerifyTips depends on both page 3 and
            // phoneVerifyCode.
            if ((dirtyFlags & 0x318L) != 0) {
                if (vm != null) {
                    // read vm.pageIndex
                    vmPageIndex = vm.getStepLiveData();
                }
                updateLiveDataRegistration(4, vmPageIndex);
                if (vmPageIndex != null) {
                    // read vm.pageIndex.getValue()
                    vmPageIndexGetValue = vmPageIndex.getValue();
                }
                // safeUnbox turns a null Integer into 0. A missing page therefore matches none of
                // pages 1 to 5, and every page-specific view ends up GONE.
                int pageIndex = ViewDataBinding.safeUnbox(vmPageIndexGetValue);
                // Pages map to views as follows: 1 shows AilEmail and BtnEmailNext, 2 shows
                // AilPhone and BtnPhoneNext, 3 shows the phone code views, 4 shows the email code
                // views, and 5 shows the password reset views.
                if ((dirtyFlags & 0x310L) != 0) {
                    boolean pageIndexIs5 = pageIndex == 5;
                    pageIndexIs2 = pageIndex == 2;
                    pageIndexIs4 = pageIndex == 4;
                    pageIndexIs1 = pageIndex == 1;
                    if ((dirtyFlags & 0x310L) != 0) {
                        if (pageIndexIs5) {
                            dirtyFlags |= 0x2000000L | 0x8000000000L;
                        } else {
                            dirtyFlags |= 0x1000000L | 0x4000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x400L) != 0) {
                        dirtyFlags |= pageIndexIs5 ? 0x80000000000L : 0x40000000000L;
                    }
                    if ((dirtyFlags & 0x400000L) != 0) {
                        if (pageIndexIs2) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                    if ((dirtyFlags & 0x310L) != 0) {
                        if (pageIndexIs2) {
                            dirtyFlags |= 0x2000000000L | 0x800000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000L | 0x400000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x310L) != 0) {
                        dirtyFlags |= pageIndexIs4 ? 0x20000000000L : 0x10000000000L;
                    }
                    if ((dirtyFlags & 0x310L) != 0) {
                        if (pageIndexIs1) {
                            dirtyFlags |= 0x20000L | 0x80000000L | 0x800000000L;
                        } else {
                            dirtyFlags |= 0x10000L | 0x40000000L | 0x400000000L;
                        }
                    }
                    // Page 5 is the only page on which AilLoginPassword, BtnResetPassword and
                    // mboundView15 are VISIBLE.
                    resetPasswordVisibility = pageIndexIs5 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // The title string is chosen by the page test alone: page 5 uses
                    // forgetpw_title_resetpw and every other page, including a null page, uses
                    // forgetpw_title_findpw.
                    toolbarTitle = pageIndexIs5 ? tvToolbarTitle.getResources().getString(R.string.forgetpw_title_resetpw) : tvToolbarTitle.getResources().getString(R.string.forgetpw_title_findpw);
                    // On page 2 the mboundView24 text is login_guide_emaillogin, and on any other
                    // page it is login_title_phoneno. It is only visible on pages 1 and 2.
                    switchLoginText = pageIndexIs2 ? mboundView24.getResources().getString(R.string.login_guide_emaillogin) : mboundView24.getResources().getString(R.string.login_title_phoneno);
                    phoneInputVisibility = pageIndexIs2 ? android.view.View.VISIBLE : android.view.View.GONE;
                    emailCodeVisibility = pageIndexIs4 ? android.view.View.VISIBLE : android.view.View.GONE;
                    emailInputVisibility = pageIndexIs1 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // pageIndexIs3 is computed outside the 0x310 test because the 0x318 path also
                // needs it when only phoneVerifyCode changed.
                pageIndexIs3 = pageIndex == 3;
                if ((dirtyFlags & 0x310L) != 0) {
                    if (pageIndexIs3) {
                        dirtyFlags |= 0x2000L | 0x8000L | 0x20000000L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x4000L | 0x10000000L;
                    }
                }
                // Internal bit 0x200000000 is set only when the page is 3. It gates the read of
                // phoneVerifyCode further down, so that LiveData is fetched only while page 3 is
                // active.
                if ((dirtyFlags & 0x318L) != 0) {
                    if (pageIndexIs3) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x310L) != 0) {
                    // On page 3 tvSmsCodeTips shows login_guide_verification, and on every other
                    // page it shows i_send_code_phone_tips.
                    smsCodeTips = tvSmsCodeTips.getResources().getString(pageIndexIs3 ? R.string.login_guide_verification : R.string.i_send_code_phone_tips);
                    // The same value hides or shows BtnPhoneCodeNext, mboundView9 and mboundView10
                    // together.
                    phoneCodeVisibility = pageIndexIs3 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // Countdown text has its own mask, so a ticking countdown refreshes only TvResendCode
            // and none of the page layout.
            if ((dirtyFlags & 0x320L) != 0) {
                MutableLiveData<String> vmCountdownStr = null;
                if (vm != null) {
                    // read vm.countdownStr
                    vmCountdownStr = vm.getCountdownText();
                }
                updateLiveDataRegistration(5, vmCountdownStr);
                if (vmCountdownStr != null) {
                    // read vm.countdownStr.getValue()
                    vmCountdownStrGetValue = vmCountdownStr.getValue();
                }
            }
            // Password has its own mask, so typing a password never re-evaluates the
            // page-dependent views.
            if ((dirtyFlags & 0x340L) != 0) {
                MutableLiveData<String> vmPassword = null;
                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.getPassword();
                }
                updateLiveDataRegistration(6, vmPassword);
                if (vmPassword != null) {
                    // read vm.password.getValue()
                    vmPasswordGetValue = vmPassword.getValue();
                }
            }
            // Reads the email LiveData once and sets the same value on both EtEmail and
            // mboundView11 later in this pass.
            if ((dirtyFlags & 0x380L) != 0) {
                MutableLiveData<String> vmEmail = null;
                if (vm != null) {
                    // read vm.email
                    vmEmail = vm.getEmail();
                }
                updateLiveDataRegistration(7, vmEmail);
                if (vmEmail != null) {
                    // read vm.email.getValue()
                    vmEmailGetValue = vmEmail.getValue();
                }
            }
        }

        // the switch-login text is shown on pages 1 and 2
        int switchLoginVisibility = 0;
        // Shared with the guide-text selection below, where pages 1 and 4 get the by-email text.
        boolean pageIndexIs1Or4 = false;
        if ((dirtyFlags & 0x310L) != 0) {
            boolean pageIndexIs1Or2 = pageIndexIs1 || pageIndexIs2;
            pageIndexIs1Or4 = pageIndexIs1 || pageIndexIs4;
            if ((dirtyFlags & 0x310L) != 0) {
                // Internal branch bits record the result for this pass only. They are cleared
                // along with everything else when the next pass takes its snapshot.
                dirtyFlags |= pageIndexIs1Or2 ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (pageIndexIs1Or4) {
                    // Internal bit 0x400000 is set only when the page is neither 1 nor 4. It gates
                    // the phone and reset guide-text branches below.
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            switchLoginVisibility = pageIndexIs1Or2 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            if (vm != null) {
                // read vm.pageIndex
                vmPageIndex = vm.getStepLiveData();
            }
            updateLiveDataRegistration(4, vmPageIndex);
            if (vmPageIndex != null) {
                // read vm.pageIndex.getValue()
                vmPageIndexGetValue = vmPageIndex.getValue();
            }
            pageIndexIs3 = ViewDataBinding.safeUnbox(vmPageIndexGetValue) == 3;
            if ((dirtyFlags & 0x310L) != 0) {
                if (pageIndexIs3) {
                    dirtyFlags |= 0x2000L | 0x8000L | 0x20000000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x4000L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x318L) != 0) {
                if (pageIndexIs3) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        // read safeUnbox(vm.phoneVerifyCode.getValue())
        boolean vmPhoneVerifyCodeGetValueBoolean = false;
        // Runs only on page 3, because of the internal bit set earlier. On other pages
        // showPhoneVerifyTips is false anyway, since it also requires pageIndexIs3.
        if ((dirtyFlags & 0x200000000L) != 0) {
            MutableLiveData<Boolean> vmPhoneVerifyCode = null;
            if (vm != null) {
                // read vm.phoneVerifyCode
                vmPhoneVerifyCode = vm.getResendVisible();
            }
            // Slot 3 is registered only on this path, so changes to phoneVerifyCode are observed
            // once page 3 has been reached.
            updateLiveDataRegistration(3, vmPhoneVerifyCode);
            // A null LiveData or a null value both unbox to false, which keeps TvPhoneVerifyTips
            // GONE.
            vmPhoneVerifyCodeGetValueBoolean = ViewDataBinding.safeUnbox(vmPhoneVerifyCode != null ? vmPhoneVerifyCode.getValue() : null);
        }
        boolean pageIndexIs2Or3 = false;
        // Internal bit 0x400 ends up set only when the page is none of 1, 2, 3 or 4. That makes
        // the reset guide branch below the fallback for page 5 and for a null page.
        if ((dirtyFlags & 0x400000L) != 0) {
            pageIndexIs2Or3 = pageIndexIs2 || pageIndexIs3;
            if ((dirtyFlags & 0x400000L) != 0) {
                if (pageIndexIs2Or3) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        int phoneLayoutVisibility = 0;
        if ((dirtyFlags & 0x310L) != 0) {
            // mboundView7 is VISIBLE on pages 3 and 4, where a verification code is entered.
            boolean pageIndexIs3Or4 = pageIndexIs3 || pageIndexIs4;
            if ((dirtyFlags & 0x310L) != 0) {
                dirtyFlags |= pageIndexIs3Or4 ? 0x80000L : 0x40000L;
            }
            phoneLayoutVisibility = pageIndexIs3Or4 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        int phoneVerifyTipsVisibility = 0;
        if ((dirtyFlags & 0x318L) != 0) {
            // For example, on page 3 with phoneVerifyCode true, TvPhoneVerifyTips is VISIBLE. With
            // false or null it is GONE, and on any other page it is always GONE.
            boolean showPhoneVerifyTips = pageIndexIs3 && vmPhoneVerifyCodeGetValueBoolean;
            if ((dirtyFlags & 0x318L) != 0) {
                dirtyFlags |= showPhoneVerifyTips ? 0x200000000000L : 0x100000000000L;
            }
            phoneVerifyTipsVisibility = showPhoneVerifyTips ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // guide text: by email on pages 1 and 4, by phone on pages 2 and 3, otherwise the reset text
        String guideText = null;
        if ((dirtyFlags & 0x400L) != 0) {
            // The page LiveData is fetched again here and slot 4 is re-registered, so the page
            // observer stays attached whichever earlier branch ran.
            MutableLiveData<Integer> pageIndexData = vm != null ? vm.getStepLiveData() : vmPageIndex;
            updateLiveDataRegistration(4, pageIndexData);
            boolean pageIndexIs5 = ViewDataBinding.safeUnbox(pageIndexData != null ? pageIndexData.getValue() : vmPageIndexGetValue) == 5;
            if ((dirtyFlags & 0x310L) != 0) {
                if (pageIndexIs5) {
                    dirtyFlags |= 0x2000000L | 0x8000000000L;
                } else {
                    dirtyFlags |= 0x1000000L | 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags |= pageIndexIs5 ? 0x80000000000L : 0x40000000000L;
            }
            // Page 5 gets auth_forget_password_reminder. A null page, which unboxes to 0, gets
            // forgetpw_guide_resetpw.
            guideText = mboundView1.getResources().getString(pageIndexIs5 ? R.string.auth_forget_password_reminder : R.string.forgetpw_guide_resetpw);
        }
        // Tracing page 2: bit 0x400000 is set and pageIndexIs2Or3 is true, so the text is
        // forgetpw_guide_bytel. Page 3 behaves the same way.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (pageIndexIs2Or3) {
                guideText = mboundView1.getResources().getString(R.string.forgetpw_guide_bytel);
            }
        } else {
            guideText = null;
        }
        // Tracing page 1: bit 0x400000 is not set, so the line above clears guideText, and this
        // branch then sets forgetpw_guide_byemail. Page 4 takes the same path.
        if ((dirtyFlags & 0x310L) != 0) {
            if (pageIndexIs1Or4) {
                guideText = mboundView1.getResources().getString(R.string.forgetpw_guide_byemail);
            }
        } else {
            guideText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x310L) != 0) {
            this.AilEmail.setVisibility(emailInputVisibility);
            this.AilLoginPassword.setVisibility(resetPasswordVisibility);
            this.AilPhone.setVisibility(phoneInputVisibility);
            this.BtnEmailCodeNext.setVisibility(emailCodeVisibility);
            this.BtnEmailNext.setVisibility(emailInputVisibility);
            this.BtnPhoneCodeNext.setVisibility(phoneCodeVisibility);
            this.BtnPhoneNext.setVisibility(phoneInputVisibility);
            this.BtnResetPassword.setVisibility(resetPasswordVisibility);
            // guideText is the result of the chain above, where the last assignment wins.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, guideText);
            this.mboundView10.setVisibility(phoneCodeVisibility);
            this.mboundView11.setVisibility(emailCodeVisibility);
            this.mboundView15.setVisibility(resetPasswordVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, switchLoginText);
            this.mboundView24.setVisibility(switchLoginVisibility);
            this.mboundView7.setVisibility(phoneLayoutVisibility);
            this.mboundView9.setVisibility(phoneCodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmsCodeTips, smsCodeTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarTitle, toolbarTitle);
        }
        // Both email views are updated from the one value read earlier, which keeps them
        // identical.
        if ((dirtyFlags & 0x380L) != 0) {

            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtEmail, vmEmailGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmEmailGetValue);
        }
        // Only bit 0x200 installs listeners, so this happens once per invalidateAll and not on
        // setVm. The listeners read mVm at event time, so they follow whatever view model is
        // current.
        if ((dirtyFlags & 0x200L) != 0) {

            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtLoginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtLoginPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtPhoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtVerifyCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvResendCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, TvResendCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvSelectCountry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, TvSelectCountryandroidTextAttrChanged);
            // The only click wiring in this layout. A tap on flToolbarFun reaches
            // _internalCallbackOnClick through mCallback4.
            this.flToolbarFun.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtLoginPassword, vmPasswordGetValue);
        }
        // EtPhoneNumber and mboundView10 receive the same phone number, which keeps the two views
        // in step after either one is edited.
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtPhoneNumber, vmPhoneNumGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmPhoneNumGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtVerifyCode, vmVerificationCodeGetValue);
        }
        // Applied on a view-model swap or full invalidation. EtVerifyCode's box count comes from
        // verifyCodeLength, which reads as 0 when there is no view model.
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            this.EtVerifyCode.setBoxNum(vmVerifyCodeLength);
        }
        // Also runs when only phoneVerifyCode changed, because 0x8 is part of this mask.
        if ((dirtyFlags & 0x318L) != 0) {
            // api target 1

            this.TvPhoneVerifyTips.setVisibility(phoneVerifyTipsVisibility);
        }
        // The countdown text replaces whatever TvResendCode was showing.
        if ((dirtyFlags & 0x320L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvResendCode, vmCountdownStrGetValue);
        }
        // TvSelectCountry and mboundView9 always show the same country code.
        if ((dirtyFlags & 0x302L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvSelectCountry, vmCountryCodeGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmCountryCodeGetValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        ForgetPasswordViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;


        // The view model is read once into a local, so a concurrent setVm cannot null it between
        // this check and the call.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // Every click through mCallback4 calls onSubmitClick, whatever the source id or view.
            // With no view model the click does nothing.
            vm.toggleStep();
        }
    }
}
