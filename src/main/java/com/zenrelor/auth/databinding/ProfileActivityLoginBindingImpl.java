/*
 * Binds the login screen layout to a LoginViewModel in both directions. Eight LiveData values and
 * the view model's code length flow into text, visibility and box-count settings on the views.
 * Text typed into eight views flows back into the matching LiveData through the inverse listeners,
 * and two views forward clicks to view-model actions. Every change first sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits and refreshes only the
 * views whose masks match. The constructor must end with invalidateAll, because only that first
 * full pass attaches the text watchers and click listeners.
 */
package com.zenrelor.auth.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zenrelor.auth.R;
import com.zenrelor.auth.view.login.LoginViewModel;

import binding.BR;
import app.listener.ClickHandler;

/**
 * Besides the binding, implements ClickHandler.ClickCallback so that both click handlers built in
 * the constructor land in _internalCallbackOnClick, told apart by the integer each handler was
 * created with.
 */
public class ProfileActivityLoginBindingImpl extends ProfileActivityLoginBinding implements ClickHandler.ClickCallback {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have an id but no binding expression a slot in the bindings array, so the
     * constructor can pass them to the superclass. These are indices 19 to 25, after the 0 to 18
     * taken by bound views. The array size 26 passed to mapBindings must cover the highest index,
     * 25.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id._nsv_content, 19);
        sViewsWithIds.put(R.id.iv_logo, 20);
        sViewsWithIds.put(R.id.tv_login_tips, 21);
        sViewsWithIds.put(R.id.tv_sms_code_tips, 22);
        sViewsWithIds.put(R.id.ll_phone, 23);
        sViewsWithIds.put(R.id.tv_input_code_tips, 24);
        sViewsWithIds.put(R.id._iv_back, 25);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The container at index 9, made visible only on the code-entry page. executeBindings switches
     * it with verifyCodeVisibility.
     */
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Inverse half of the two-way binding on EtEmail: the text watcher attached in executeBindings
     * calls this on every edit, copying the view's text into vm.email. That setValue in turn sets
     * bit 0x80 through onFieldChange and schedules a rebind, which writes the same text back.
     */
    private InverseBindingListener EtEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(EtEmail);
            // localize variables for thread safety
            // vm
            LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.email
            MutableLiveData<String> vmEmail = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // vm != null ? vm.email : null
            vmEmail = (vmJavaLangObjectNull) ? vm.getEmail() : null;

            // Nothing is written when no view model is set or its email LiveData is null, so
            // typing before setVm has no effect on any model.
            boolean vmEmailJavaLangObjectNull = false;
            vmEmailJavaLangObjectNull = (vmEmail) != (null);
            if (vmEmailJavaLangObjectNull) {
                vmEmail.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back pattern for EtLoginPassword into vm.password, which feeds bit 0x20 and the
     * password text refresh.
     */
    private InverseBindingListener EtLoginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(EtLoginPassword);
            // localize variables for thread safety
            // vm
            LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.password
            MutableLiveData<String> vmPassword = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // vm != null ? vm.password : null
            vmPassword = (vmJavaLangObjectNull) ? vm.getPassword() : null;

            boolean vmPasswordJavaLangObjectNull = false;
            vmPasswordJavaLangObjectNull = (vmPassword) != (null);
            if (vmPasswordJavaLangObjectNull) {
                vmPassword.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies EtPhoneNumber's text into vm.phoneNum. TvSendPhone's listener writes the same
     * LiveData, and executeBindings pushes phoneNum into both views, so an edit in either shows in
     * the other after the next rebind.
     */
    private InverseBindingListener EtPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(EtPhoneNumber);
            // localize variables for thread safety
            // vm.phoneNum
            MutableLiveData<String> vmPhoneNum = null;
            // vm
            LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // vm != null ? vm.phoneNum : null
            vmPhoneNum = (vmJavaLangObjectNull) ? vm.getPhone() : null;

            boolean vmPhoneNumJavaLangObjectNull = false;
            vmPhoneNumJavaLangObjectNull = (vmPhoneNum) != (null);
            if (vmPhoneNumJavaLangObjectNull) {
                vmPhoneNum.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies EtVerifyCode's text into vm.verificationCode, which drives bit 0x1 and the refresh of
     * EtVerifyCode itself.
     */
    private InverseBindingListener EtVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(EtVerifyCode);
            // localize variables for thread safety
            // vm.verificationCode
            MutableLiveData<String> vmVerificationCode = null;
            // vm
            LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // vm != null ? vm.verificationCode : null
            vmVerificationCode = (vmJavaLangObjectNull) ? vm.getVerificationCode() : null;

            boolean vmVerificationCodeJavaLangObjectNull = false;
            vmVerificationCodeJavaLangObjectNull = (vmVerificationCode) != (null);
            if (vmVerificationCodeJavaLangObjectNull) {
                vmVerificationCode.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies TvCountryCode's text into vm.countryCode. TvSelectCountry shares that LiveData, so
     * the two views mirror each other through the 0x302 block of executeBindings.
     */
    private InverseBindingListener TvCountryCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(TvCountryCode);
            // localize variables for thread safety
            // vm
            LoginViewModel vm = mVm;
            // vm.countryCode
            MutableLiveData<String> vmCountryCode = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // vm != null ? vm.countryCode : null
            vmCountryCode = (vmJavaLangObjectNull) ? vm.getCountryCode() : null;

            boolean vmCountryCodeJavaLangObjectNull = false;
            vmCountryCodeJavaLangObjectNull = (vmCountryCode) != (null);
            if (vmCountryCodeJavaLangObjectNull) {
                vmCountryCode.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes TvResendCode's text back into vm.countdownStr. Any text set on that view, including
     * the text executeBindings sets from countdownStr, passes through this listener.
     */
    private InverseBindingListener TvResendCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(TvResendCode);
            // localize variables for thread safety
            // vm
            LoginViewModel vm = mVm;
            // vm.countdownStr
            MutableLiveData<String> vmCountdownStr = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // vm != null ? vm.countdownStr : null
            vmCountdownStr = (vmJavaLangObjectNull) ? vm.getCountdownText() : null;

            boolean vmCountdownStrJavaLangObjectNull = false;
            vmCountdownStrJavaLangObjectNull = (vmCountdownStr) != (null);
            if (vmCountdownStrJavaLangObjectNull) {
                vmCountdownStr.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Second writer of vm.countryCode, fed from TvSelectCountry, mirrored into TvCountryCode on
     * the next rebind.
     */
    private InverseBindingListener TvSelectCountryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(TvSelectCountry);
            // localize variables for thread safety
            // vm
            LoginViewModel vm = mVm;
            // vm.countryCode
            MutableLiveData<String> vmCountryCode = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // vm != null ? vm.countryCode : null
            vmCountryCode = (vmJavaLangObjectNull) ? vm.getCountryCode() : null;

            boolean vmCountryCodeJavaLangObjectNull = false;
            vmCountryCodeJavaLangObjectNull = (vmCountryCode) != (null);
            if (vmCountryCodeJavaLangObjectNull) {
                vmCountryCode.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Second writer of vm.phoneNum, fed from TvSendPhone, mirrored into EtPhoneNumber on the next
     * rebind.
     */
    private InverseBindingListener TvSendPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(TvSendPhone);
            // localize variables for thread safety
            // vm
            LoginViewModel vm = mVm;
            // vm.phoneNum
            MutableLiveData<String> vmPhoneNum = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // vm != null ? vm.phoneNum : null
            vmPhoneNum = (vmJavaLangObjectNull) ? vm.getPhone() : null;

            boolean vmPhoneNumJavaLangObjectNull = false;
            vmPhoneNumJavaLangObjectNull = (vmPhoneNum) != (null);
            if (vmPhoneNumJavaLangObjectNull) {
                vmPhoneNum.setValue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Pending-change bits, guarded by synchronized(this). Bits 0x1 to 0x80 are the LiveData fields
     * with local ids 0 to 7, in the order of onFieldChange; 0x100 means the vm variable changed;
     * 0x200 means rebind everything. Starts with all bits set, but the constructor's invalidateAll
     * replaces that with 0x200 before the first pass.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Created once in the constructor and attached only on a full rebind. It reads mVm when
     * clicked rather than when attached, so a later setVm needs no reattachment.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Entry point for inflation: mapBindings collects the 26 views of root into an array indexed
     * by binding slot, which the private constructor then unpacks.
     */
    public ProfileActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * The 8 passed up is the number of observable fields this binding can track, matching local
     * ids 0 to 7 used by onFieldChange and updateLiveDataRegistration.
     */
    private ProfileActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (com.zenrelor.common.widget.input.AppInputLayout) bindings[1]
                , (com.zenrelor.common.widget.input.AppInputLayout) bindings[6]
                , (com.zenrelor.common.widget.input.AppInputLayout) bindings[3]
                , (android.widget.Button) bindings[15]
                , (android.widget.Button) bindings[16]
                , (com.zenrelor.common.widget.input.AutoClearContentEditText) bindings[2]
                , (com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText) bindings[7]
                , (com.zenrelor.common.widget.input.AutoClearContentEditText) bindings[5]
                , (com.zenrelor.common.widget.input.VerificationCodeEditText) bindings[13]
                , (android.widget.ImageView) bindings[25]
                , (androidx.core.widget.NestedScrollView) bindings[19]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
        );
        // Clears the tags that mapBindings used to locate each bound view. Otherwise those tag
        // strings would stay on the views after mapping.
        this.AilEmail.setTag(null);
        this.AilLoginPassword.setTag(null);
        this.AilPhone.setTag(null);
        this.BtnLogin.setTag(null);
        this.BtnSendCode.setTag(null);
        this.EtEmail.setTag(null);
        this.EtLoginPassword.setTag(null);
        this.EtPhoneNumber.setTag(null);
        this.EtVerifyCode.setTag(null);
        this.TvCountryCode.setTag(null);
        this.TvForgetPassword.setTag(null);
        this.TvLoginMode.setTag(null);
        this.TvPhoneVerifyTips.setTag(null);
        this.TvPwdOrCodeLogin.setTag(null);
        this.TvResendCode.setTag(null);
        this.TvSelectCountry.setTag(null);
        this.TvSendPhone.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the root so this binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // The ids given here, 1 and 2, are the case labels _internalCallbackOnClick switches on: 2
        // is TvLoginMode and 1 is TvPwdOrCodeLogin, per the listeners set in executeBindings.
        mCallback1 = new ClickHandler(this, 1);
        // Must come after the click handlers exist, because the full pass it schedules attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough: every mask tested in executeBindings includes
            // 0x200, so this one bit makes every block run and also attaches the listeners.
            mDirtyFlags = 0x200L;
        }
        // The rebind is deferred to the framework rather than run here, so several changes before
        // the next frame fold into one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the 0x200 of a pending full rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable exists in this layout; any other id returns false and leaves the
        // binding unchanged.
        if (BR.vm == variableId) {
            setVm((com.zenrelor.auth.view.login.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenrelor.auth.view.login.LoginViewModel Vm) {
        // The field is stored before the bit is set, so a pass triggered by the bit always sees
        // the new view model.
        this.mVm = Vm;
        synchronized (this) {
            // OR keeps any LiveData bits already pending. Bit 0x100 appears in every per-field
            // mask, so all view-model values are reread and their LiveData registrations move to
            // the new vm.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that its vm property changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The framework calls this with the local id under which updateLiveDataRegistration
        // registered a LiveData, and a true return schedules a rebind. For example, a change to
        // the LiveData registered as 4 is vm.countdownStr and sets 0x10. Unknown ids return false
        // and cause no refresh.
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
                return onChangeVmCountdownStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeVmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeVmPageIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7:
                return onChangeVmEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmVerificationCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmVerificationCode, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit, which is what a LiveData value change
        // reports. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPhoneNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPhoneVerifyCode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPhoneVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCountdownStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountdownStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPageIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmPageIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmEmail(androidx.lifecycle.MutableLiveData<java.lang.String> VmEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and zeroed under the lock, so a change arriving while this
        // pass runs sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVerificationCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountryCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneNum = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountdownStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmPageIndex = null;
        // variable vm
        com.zenrelor.auth.view.login.LoginViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmPhoneVerifyCode = null;
        int vmVerifyCodeLength = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEmail = null;

        java.lang.String vmVerificationCodeGet = null;
        java.lang.String vmCountryCodeGet = null;
        java.lang.String vmPhoneNumGet = null;
        java.lang.String vmCountdownStrGet = null;
        java.lang.String vmPasswordGet = null;
        java.lang.Integer vmPageIndexGet = null;
        int vmPageIndexUnboxed = 0;
        boolean emailPage = false;
        boolean phonePasswordPage = false;
        boolean phoneCodePage = false;
        boolean verifyCodePage = false;
        boolean passwordPage = false;
        boolean phonePage = false;
        boolean loginButtonShown = false;
        int emailVisibility = 0;
        int phoneVisibility = 0;
        int loginVisibility = 0;
        int passwordVisibility = 0;
        int sendCodeVisibility = 0;
        int loginModeVisibility = 0;
        int verifyCodeVisibility = 0;
        java.lang.String loginModeText = null;
        java.lang.String pwdOrCodeLoginText = null;
        int phoneVerifyTipsVisibility = 0;
        boolean vmPhoneVerifyCodeUnbox = false;
        java.lang.String vmEmailGet = null;
        java.lang.Boolean vmPhoneVerifyCodeGet = null;

        // 0x3ff is the OR of all ten flag bits 0x1 to 0x200, so this outer test only skips the
        // reads when nothing at all is pending.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is 0x300 plus one field bit. For example, a phoneNum change sets only 0x4,
            // so the 0x304 block rereads phoneNum while the 0x340 page block is skipped and no
            // visibility is touched.
            if ((dirtyFlags & 0x301L) != 0) {

                // read vm != null ? vm.verificationCode : null
                vmVerificationCode = (vm != null) ? vm.getVerificationCode() : null;

                // Ties this LiveData to local id 0, so its value changes reach onFieldChange case
                // 0. Passing null when vm is null leaves id 0 with nothing to observe.
                updateLiveDataRegistration(0, vmVerificationCode);


                if (vmVerificationCode != null) {
                    // read vm.verificationCode.getValue()
                    vmVerificationCodeGet = vmVerificationCode.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                // read vm != null ? vm.countryCode : null
                vmCountryCode = (vm != null) ? vm.getCountryCode() : null;

                updateLiveDataRegistration(1, vmCountryCode);


                if (vmCountryCode != null) {
                    // read vm.countryCode.getValue()
                    vmCountryCodeGet = vmCountryCode.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                // read vm != null ? vm.phoneNum : null
                vmPhoneNum = (vm != null) ? vm.getPhone() : null;

                updateLiveDataRegistration(2, vmPhoneNum);


                if (vmPhoneNum != null) {
                    // read vm.phoneNum.getValue()
                    vmPhoneNumGet = vmPhoneNum.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                // read vm != null ? vm.countdownStr : null
                vmCountdownStr = (vm != null) ? vm.getCountdownText() : null;

                updateLiveDataRegistration(4, vmCountdownStr);


                if (vmCountdownStr != null) {
                    // read vm.countdownStr.getValue()
                    vmCountdownStrGet = vmCountdownStr.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                // read vm != null ? vm.password : null
                vmPassword = (vm != null) ? vm.getPassword() : null;

                updateLiveDataRegistration(5, vmPassword);


                if (vmPassword != null) {
                    // read vm.password.getValue()
                    vmPasswordGet = vmPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                // read vm != null ? vm.pageIndex : null
                vmPageIndex = (vm != null) ? vm.getLoginStep() : null;

                updateLiveDataRegistration(6, vmPageIndex);


                if (vmPageIndex != null) {
                    // read vm.pageIndex.getValue()
                    vmPageIndexGet = vmPageIndex.getValue();
                }

                // safeUnbox turns a null page value, or a missing vm, into 0. Page 0 matches none
                // of the comparisons, so every page-specific view goes GONE while TvLoginMode
                // stays visible with login_guide_byemail.
                vmPageIndexUnboxed = ViewDataBinding.safeUnbox(vmPageIndexGet);
                // page 1 shows the email field, 2 the phone and password fields,
                // 3 the phone field with the send button, 4 the code entry
                verifyCodePage = vmPageIndexUnboxed == 4;
                emailPage = vmPageIndexUnboxed == 1;
                phonePasswordPage = vmPageIndexUnboxed == 2;
                phoneCodePage = vmPageIndexUnboxed == 3;
                // The higher bits record which branch each condition took in this pass. They live
                // only in the local copy and are never written back to mDirtyFlags.
                if ((dirtyFlags & 0x340L) != 0) {
                    if (verifyCodePage) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    if (emailPage) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    if (phonePasswordPage) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    if (phoneCodePage) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // The code-entry container and TvLoginMode are opposites. On page 4 the container
                // shows and the login-mode link hides; on every other page it is the reverse.
                verifyCodeVisibility = ((verifyCodePage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                loginModeVisibility = ((verifyCodePage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // The link offers the other login style: on the email page it shows
                // login_title_phoneno, and on any other page login_guide_byemail.
                loginModeText = ((emailPage) ? (TvLoginMode.getResources().getString(R.string.login_title_phoneno)) : (TvLoginMode.getResources().getString(R.string.login_guide_byemail)));
                emailVisibility = ((emailPage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // On the phone-and-password page the link shows login_button_getverification;
                // otherwise it shows login_guide_pwlogin. It is visible only when phoneVisibility
                // is VISIBLE, which here means pages 2 or 3.
                pwdOrCodeLoginText = ((phonePasswordPage) ? (TvPwdOrCodeLogin.getResources().getString(R.string.login_button_getverification)) : (TvPwdOrCodeLogin.getResources().getString(R.string.login_guide_pwlogin)));
                sendCodeVisibility = ((phoneCodePage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x380L) != 0) {

                // read vm != null ? vm.email : null
                vmEmail = (vm != null) ? vm.getEmail() : null;

                updateLiveDataRegistration(7, vmEmail);


                if (vmEmail != null) {
                    // read vm.email.getValue()
                    vmEmailGet = vmEmail.getValue();
                }
            }
        }

        // Combines the single-page tests. For example, page 3 gives phonePage true and
        // passwordPage false, so the phone field shows without password or forget-password. Page 1
        // gives the opposite.
        if ((dirtyFlags & 0x340L) != 0) {
            passwordPage = emailPage || phonePasswordPage;
            phonePage = phoneCodePage || phonePasswordPage;
            if ((dirtyFlags & 0x340L) != 0) {
                if (passwordPage) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (phonePage) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            passwordVisibility = ((passwordPage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            phoneVisibility = ((phonePage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The login button appears on pages 1, 2 and 4. Page 3 shows BtnSendCode instead, so only
        // one of the two buttons is ever visible for a given page value.
        if ((dirtyFlags & 0x340L) != 0) {
            loginButtonShown = verifyCodePage || passwordPage;
            if ((dirtyFlags & 0x340L) != 0) {
                if (loginButtonShown) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            loginVisibility = ((loginButtonShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All page-driven view updates are applied together, only when the page index, vm or
        // full-rebind bit changed. TvForgetPassword follows the password field's visibility, and
        // TvPwdOrCodeLogin follows the phone field's visibility.
        if ((dirtyFlags & 0x340L) != 0) {
            this.AilEmail.setVisibility(emailVisibility);
            this.AilLoginPassword.setVisibility(passwordVisibility);
            this.AilPhone.setVisibility(phoneVisibility);
            this.BtnLogin.setVisibility(loginVisibility);
            this.BtnSendCode.setVisibility(sendCodeVisibility);
            this.TvForgetPassword.setVisibility(passwordVisibility);
            TextViewBindingAdapter.setText(this.TvLoginMode, loginModeText);
            this.TvLoginMode.setVisibility(loginModeVisibility);
            TextViewBindingAdapter.setText(this.TvPwdOrCodeLogin, pwdOrCodeLoginText);
            this.TvPwdOrCodeLogin.setVisibility(phoneVisibility);
            this.mboundView9.setVisibility(verifyCodeVisibility);
        }
        // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
        // which ends the loop in which the inverse listener's setValue triggers this rebind.
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.EtEmail, vmEmailGet);
        }
        // Watchers and click listeners are attached only on a full rebind, which the constructor
        // guarantees once. They read mVm at event time, so setVm alone does not reattach them.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, EtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtLoginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, EtLoginPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, EtPhoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, EtVerifyCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvCountryCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, TvCountryCodeandroidTextAttrChanged);
            // Routes TvLoginMode clicks to case 2 and TvPwdOrCodeLogin clicks to case 1 of
            // _internalCallbackOnClick.
            this.TvLoginMode.setOnClickListener(mCallback2);
            this.TvPwdOrCodeLogin.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvResendCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, TvResendCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvSelectCountry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, TvSelectCountryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvSendPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, TvSendPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.EtLoginPassword, vmPasswordGet);
        }
        // phoneNum feeds both views, so they always show the same number after a pass. Both also
        // have watchers writing back to phoneNum.
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.EtPhoneNumber, vmPhoneNumGet);
            TextViewBindingAdapter.setText(this.TvSendPhone, vmPhoneNumGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.EtVerifyCode, vmVerificationCodeGet);
        }
        // The code length is a plain getter, not a LiveData, so it is reread only when vm changes
        // or on a full rebind. A later change inside the view model is not picked up. With vm null
        // the value stays 0.
        if ((dirtyFlags & 0x300L) != 0 && vm != null) {

            // read vm.getVerificationCodeLength()
            vmVerifyCodeLength = vm.getVerificationCodeLength();
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Runs even when vm is null, passing 0 in that case.
            this.EtVerifyCode.setBoxNum(vmVerifyCodeLength);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.TvCountryCode, vmCountryCodeGet);
            TextViewBindingAdapter.setText(this.TvSelectCountry, vmCountryCodeGet);
        }
        // The phoneVerifyCode LiveData is read here, outside the outer 0x3ff block, but its mask
        // still requires bit 0x8, 0x100 or 0x200. A null value unboxes to false.
        if ((dirtyFlags & 0x308L) != 0) {

            // read vm != null ? vm.phoneVerifyCode : null
            vmPhoneVerifyCode = (vm != null) ? vm.getResendVisible() : null;

            updateLiveDataRegistration(3, vmPhoneVerifyCode);

            if (vmPhoneVerifyCode != null) {
                // read vm.phoneVerifyCode.getValue()
                vmPhoneVerifyCodeGet = vmPhoneVerifyCode.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.phoneVerifyCode.getValue())
            vmPhoneVerifyCodeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmPhoneVerifyCodeGet);
            if ((dirtyFlags & 0x308L) != 0) {
                if (vmPhoneVerifyCodeUnbox) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.phoneVerifyCode.getValue()) ? View.VISIBLE : View.INVISIBLE
            phoneVerifyTipsVisibility = ((vmPhoneVerifyCodeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // INVISIBLE rather than GONE on false, so the tip keeps its space and the layout does not
        // shift when it appears.
        if ((dirtyFlags & 0x308L) != 0) {
            this.TvPhoneVerifyTips.setVisibility(phoneVerifyTipsVisibility);
        }
        // Setting this text fires TvResendCode's own watcher, which writes the same string back
        // into countdownStr. setText skips the write when the text is unchanged, which stops the
        // cycle.
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.TvResendCode, vmCountdownStrGet);
        }
    }

    /**
     * Called with the id a ClickHandler was built with. Each case reads mVm at click time, so a
     * click with no view model set does nothing. An id with no matching case is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // Source 2 is TvLoginMode, per the listener attached in executeBindings.
            case 2: {
                // localize variables for thread safety
                // vm
                com.zenrelor.auth.view.login.LoginViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.toggleLoginMode();
                }
                break;
            }
            // Source 1 is TvPwdOrCodeLogin.
            case 1: {
                // localize variables for thread safety
                // vm
                com.zenrelor.auth.view.login.LoginViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.switchPwdOrCodeLogin();
                }
                break;
            }
        }
    }
}
