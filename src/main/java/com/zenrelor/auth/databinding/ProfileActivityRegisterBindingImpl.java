/*
 * Keeps a five-page registration screen and a RegisterViewModel in step in both directions. When
 * the view model or one of its ten LiveData fields changes, a bit is set in mDirtyFlags and a
 * rebind is scheduled. executeBindings then takes and clears those bits, re-reads only the dirty
 * fields, re-registers the observers and pushes the values into the views. The integer page index
 * decides which input, button and container is visible and which text the mode label shows. In the
 * other direction, listeners attached on the first bind copy checkbox and text edits back into the
 * matching LiveData, and a click on the mode label calls switchRegMode.
 */
package com.zenrelor.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrelor.auth.R;

import binding.BR;
import app.listener.ClickHandler;

/**
 * Implements ClickCallback so that the ClickHandler stored in mCallback3 can hand clicks back to
 * this object through _internalCallbackOnClick.
 */
public class ProfileActivityRegisterBindingImpl extends ProfileActivityRegisterBinding implements ClickHandler.ClickCallback {

    /**
     * Null here means the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that take part in no binding expression, so mapBindings can still find them by
     * resource id and put them into fixed slots of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 24 to 31 come after slots 0 to 23, which hold the views that carry binding
        // expressions. The array size of 32 passed in the public constructor must exceed the
        // highest slot, 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id._nsv_content, 24);
        sViewsWithIds.put(R.id.iv_logo, 25);
        sViewsWithIds.put(R.id._tv_reg_tips, 26);
        sViewsWithIds.put(R.id.tv_sms_code_tips, 27);
        sViewsWithIds.put(R.id.ll_phone, 28);
        sViewsWithIds.put(R.id.tv_input_code_tips, 29);
        sViewsWithIds.put(R.id._ail_password, 30);
        sViewsWithIds.put(R.id._iv_back, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container whose visibility follows page 5, the same page as BtnReg.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * Container whose visibility follows page 4, the same page as BtnVerifyCodeNext.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point; it maps the inflated tree first and then hands the resulting array to
     * the private constructor.
     */
    public ProfileActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an Object[32] indexed by slot. A
        // slot whose view is absent from the layout stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ProfileActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observed local fields, slots 0 to 9 of onFieldChange. The casts
        // below must follow the base constructor's parameter order, because each array slot is
        // cast to the type the base class expects at that position.
        super(bindingComponent, root, 10
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[4]
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[1]
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[30]
            , (com.zenrelor.common.widget.input.AppInputLayout) bindings[6]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
            , (com.zenrelor.common.widget.input.AutoClearContentEditText) bindings[5]
            , (com.zenrelor.common.widget.input.AutoClearContentEditText) bindings[2]
            , (com.zenrelor.common.widget.input.TogglePasswordVisibilityEditText) bindings[17]
            , (com.zenrelor.common.widget.input.AutoClearContentEditText) bindings[8]
            , (com.zenrelor.common.widget.input.VerificationCodeEditText) bindings[13]
            , (android.widget.ImageView) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            );
        // mapBindings has consumed the layout's binding tags, so each bound view has its tag reset
        // to null and carries none afterwards.
        this.AilEmail.setTag(null);
        this.AilNickname.setTag(null);
        this.AilPhone.setTag(null);
        this.BtnEmailNext.setTag(null);
        this.BtnNicknameNext.setTag(null);
        this.BtnReg.setTag(null);
        this.BtnSendCode.setTag(null);
        this.BtnVerifyCodeNext.setTag(null);
        this.CboxTerms.setTag(null);
        this.EtEmail.setTag(null);
        this.EtNickname.setTag(null);
        this.EtPassword.setTag(null);
        this.EtPhoneNumber.setTag(null);
        this.EtVerifyCode.setTag(null);
        this.TvCountryCode.setTag(null);
        this.TvHelloNickname.setTag(null);
        this.TvPhoneVerifyTips.setTag(null);
        this.TvRegMode.setTag(null);
        this.TvResendCode.setTag(null);
        this.TvSelectCountry.setTag(null);
        this.TvSendPhone.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up again from the view itself.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 1);
        // Runs last so the first executeBindings sees bit 11 set. That bit makes it read every
        // field and attach all listeners once.
        invalidateAll();
    }

    /**
     * Marks every binding stale and schedules a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 11 remains. Bit 11 is part of every field
                // mask in executeBindings: for example 0x800 & 0xc01 = 0x800, which is non-zero.
                // Setting that one bit therefore forces every branch to run.
                mDirtyFlags = 0x800L;
        }
        // requestRebind only schedules executeBindings and does not run it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.zenrelor.auth.view.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenrelor.auth.view.register.RegisterViewModel Vm) {
        // mVm is written before the dirty bit is set, so the pass that the bit triggers reads the
        // new model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 10 (0x400) is in every field mask. A new model therefore re-reads all ten
            // LiveData fields and moves every observer slot onto the new model's LiveData.
            mDirtyFlags |= 0x400L;
        }
        // Lets anyone observing this binding's own vm property hear about the swap before the
        // rebind runs.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These unchecked casts hold only because executeBindings registers exactly this
                // LiveData type in each slot.
                return onChangeVmVerificationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmAgreeTerms((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPhoneNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmPhoneVerifyCode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmPageIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmCountdownStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    /**
     * A LiveData observer reports its whole value as BR._all. Returning true tells the base class
     * the binding is now dirty and needs a rebind. Any other field id is ignored and returns
     * false.
     */
    private boolean onChangeVmVerificationCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmVerificationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgreeTerms(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAgreeTerms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneVerifyCode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPhoneVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the largest block in executeBindings, which holds every page-dependent
     * visibility and the mode label text.
     */
    private boolean onChangeVmPageIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmPageIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountdownStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmCountdownStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNickname(androidx.lifecycle.MutableLiveData<java.lang.String> VmNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(androidx.lifecycle.MutableLiveData<java.lang.String> VmEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // mVm is read once into a local, so a click with no model bound does nothing.
        com.zenrelor.auth.view.register.RegisterViewModel vm = mVm;
        if (vm != null) {
            vm.switchStep();
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the monitor. A change that arrives while the
        // views are being updated sets fresh bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local below starts as null, false or 0. When vm is null, the views therefore
        // receive null text and an unchecked box, and page index 0 hides every page.
        com.zenrelor.auth.view.register.RegisterViewModel vm = mVm;
        java.lang.String vmVerificationCodeValue = null;
        boolean vmAgreeTermsValue = false;
        java.lang.String vmCountryCodeValue = null;
        java.lang.String vmPhoneNumValue = null;
        int vmPhoneVerifyCodeVisibility = 0;
        int boxNum = 0;
        boolean vmIsPage1 = false;
        boolean vmIsPage2 = false;
        boolean vmIsPage3 = false;
        boolean vmIsPage4 = false;
        boolean vmIsPage5 = false;
        int vmIsPage1Visibility = 0;
        int vmIsPage2Visibility = 0;
        int vmIsPage3Visibility = 0;
        int vmIsPage4Visibility = 0;
        int vmIsPage5Visibility = 0;
        java.lang.String regModeText = null;
        java.lang.String vmCountdownStrValue = null;
        java.lang.String vmPasswordValue = null;
        java.lang.String vmNicknameValue = null;
        java.lang.String vmEmailValue = null;
        int helloNicknameVisibility = 0;
        int regModeVisibility = 0;

        // bits 0-9: the view model's LiveData fields, bit 10: vm, bit 11: first binding
        if ((dirtyFlags & 0xfffL) != 0) {

                // The mask 0xc01 combines this field's bit 0 with bit 10 (new model) and bit 11
                // (first bind). Each later block follows the same pattern with its own low bit.
                if((dirtyFlags & 0xc01L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> vmVerificationCode = (vm != null) ? vm.getVerifyCode() : null;
                        // Moves slot 0's observer onto the current LiveData, or drops it when that
                        // LiveData is null. Later setValue calls then arrive at onFieldChange case
                        // 0.
                        updateLiveDataRegistration(0, vmVerificationCode);
                        if(vmVerificationCode != null) {
                            // read vm.verificationCode.getValue()
                            vmVerificationCodeValue = vmVerificationCode.getValue();
                        }
                }
                if((dirtyFlags & 0xc02L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAgreeTerms = (vm != null) ? vm.getAgreeTerms() : null;
                        updateLiveDataRegistration(1, vmAgreeTerms);
                        // read vm.agreeTerms.getValue()
                        vmAgreeTermsValue = safeUnbox(vmAgreeTerms != null ? vmAgreeTerms.getValue() : null);
                }
                if((dirtyFlags & 0xc04L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountryCode = (vm != null) ? vm.getCountryCode() : null;
                        updateLiveDataRegistration(2, vmCountryCode);
                        if(vmCountryCode != null) {
                            // read vm.countryCode.getValue()
                            vmCountryCodeValue = vmCountryCode.getValue();
                        }
                }
                if((dirtyFlags & 0xc08L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneNum = (vm != null) ? vm.getPhone() : null;
                        updateLiveDataRegistration(3, vmPhoneNum);
                        if(vmPhoneNum != null) {
                            // read vm.phoneNum.getValue()
                            vmPhoneNumValue = vmPhoneNum.getValue();
                        }
                }
                if((dirtyFlags & 0xc10L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmPhoneVerifyCode = (vm != null) ? vm.getResendHint() : null;
                        updateLiveDataRegistration(4, vmPhoneVerifyCode);
                        // read vm.phoneVerifyCode.getValue()
                        boolean vmPhoneVerifyCodeValue = safeUnbox(vmPhoneVerifyCode != null ? vmPhoneVerifyCode.getValue() : null);
                        if((dirtyFlags & 0xc10L) != 0) {
                            dirtyFlags |= vmPhoneVerifyCodeValue ? 0x80000000L : 0x40000000L;
                        }
                        // INVISIBLE keeps the tip's space in the layout, so showing and hiding it
                        // does not shift the views around it.
                        vmPhoneVerifyCodeVisibility = vmPhoneVerifyCodeValue ? View.VISIBLE : View.INVISIBLE;
                }
                // The box count comes from a plain getter with no observer behind it. It is
                // re-read only when a new model is set or the binding is invalidated, so later
                // changes in the model do not reach the view on their own.
                if((dirtyFlags & 0xc00L) != 0 && vm != null) {
                        // read vm.getCodeLength()
                        boxNum = vm.getCodeLength();
                }
                if((dirtyFlags & 0xc20L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmPageIndex = (vm != null) ? vm.getStep() : null;
                        updateLiveDataRegistration(5, vmPageIndex);
                        // read vm.pageIndex.getValue()
                        int vmPageIndexValue = safeUnbox(vmPageIndex != null ? vmPageIndex.getValue() : null);
                        // Worked example for page index 3: only vmIsPage3 is true, so AilPhone and
                        // BtnSendCode become visible, every other page control becomes GONE, and
                        // the label text comes from the email-signup resource.
                        vmIsPage5 = vmPageIndexValue == 5;
                        vmIsPage2 = vmPageIndexValue == 2;
                        vmIsPage4 = vmPageIndexValue == 4;
                        vmIsPage1 = vmPageIndexValue == 1;
                        vmIsPage3 = vmPageIndexValue == 3;
                        if((dirtyFlags & 0xc20L) != 0) {
                            dirtyFlags |= vmIsPage5 ? 0x200000L : 0x100000L;
                        }
                        if((dirtyFlags & 0xc20L) != 0) {
                            dirtyFlags |= vmIsPage2 ? (0x80000L | 0x200000000L) : (0x40000L | 0x100000000L);
                        }
                        if((dirtyFlags & 0xc20L) != 0) {
                            dirtyFlags |= vmIsPage4 ? 0x8000000L : 0x4000000L;
                        }
                        if((dirtyFlags & 0xc20L) != 0) {
                            dirtyFlags |= vmIsPage1 ? (0x800000L | 0x2000000L) : (0x400000L | 0x1000000L);
                        }
                        if((dirtyFlags & 0xc20L) != 0) {
                            dirtyFlags |= vmIsPage3 ? (0x2000L | 0x8000L) : (0x1000L | 0x4000L);
                        }
                        // A page's controls use GONE rather than INVISIBLE, so hidden pages take
                        // no space in the layout.
                        vmIsPage5Visibility = vmIsPage5 ? View.VISIBLE : View.GONE;
                        vmIsPage2Visibility = vmIsPage2 ? View.VISIBLE : View.GONE;
                        vmIsPage4Visibility = vmIsPage4 ? View.VISIBLE : View.GONE;
                        vmIsPage1Visibility = vmIsPage1 ? View.VISIBLE : View.GONE;
                        vmIsPage3Visibility = vmIsPage3 ? View.VISIBLE : View.GONE;
                        // The label shows signup_guide_emailsignup on page 3 and
                        // login_title_phoneno on every other page. Both strings are read through
                        // the label's own resources.
                        regModeText = vmIsPage3 ? this.TvRegMode.getResources().getString(R.string.signup_guide_emailsignup) : this.TvRegMode.getResources().getString(R.string.login_title_phoneno);
                }
                if((dirtyFlags & 0xc40L) != 0) {
                        // The countdown text is shown on TvResendCode further down.
                        androidx.lifecycle.MutableLiveData<java.lang.String> vmCountdownStr = (vm != null) ? vm.getResendText() : null;
                        updateLiveDataRegistration(6, vmCountdownStr);
                        if(vmCountdownStr != null) {
                            // read vm.countdownStr.getValue()
                            vmCountdownStrValue = vmCountdownStr.getValue();
                        }
                }
                if((dirtyFlags & 0xc80L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> vmPassword = (vm != null) ? vm.getPassword() : null;
                        updateLiveDataRegistration(7, vmPassword);
                        if(vmPassword != null) {
                            // read vm.password.getValue()
                            vmPasswordValue = vmPassword.getValue();
                        }
                }
                // The mask 0xd00 is nickname bit 8 plus bits 10 and 11.
                if((dirtyFlags & 0xd00L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> vmNickname = (vm != null) ? vm.getNickname() : null;
                        updateLiveDataRegistration(8, vmNickname);
                        if(vmNickname != null) {
                            // read vm.nickname.getValue()
                            vmNicknameValue = vmNickname.getValue();
                        }
                }
                // The mask 0xe00 is email bit 9 plus bits 10 and 11.
                if((dirtyFlags & 0xe00L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> vmEmail = (vm != null) ? vm.getEmail() : null;
                        updateLiveDataRegistration(9, vmEmail);
                        if(vmEmail != null) {
                            // read vm.email.getValue()
                            vmEmailValue = vmEmail.getValue();
                        }
                }
        }
        // Derives the two shared visibilities from the page flags computed above. For example, on
        // page 4 hideHelloNickname is true, so the greeting becomes GONE, and showRegMode is
        // false, so the label becomes INVISIBLE.
        if ((dirtyFlags & 0xc20L) != 0) {
            // the mode switch shows on pages 2 and 3, the greeting hides on pages 1 and 4
            boolean showRegMode = vmIsPage2 || vmIsPage3;
            boolean hideHelloNickname = vmIsPage1 || vmIsPage4;
            dirtyFlags |= showRegMode ? 0x20000L : 0x10000L;
            if ((dirtyFlags & 0xc20L) != 0) {
                dirtyFlags |= hideHelloNickname ? 0x20000000L : 0x10000000L;
            }
            helloNicknameVisibility = hideHelloNickname ? View.GONE : View.VISIBLE;
            // INVISIBLE rather than GONE keeps the label's space reserved on the pages that hide
            // it.
            regModeVisibility = showRegMode ? View.VISIBLE : View.INVISIBLE;
        }
        // All page-dependent views change together in one pass. A page change therefore updates
        // the controls of the old page and the new page at the same time.
        if ((dirtyFlags & 0xc20L) != 0) {
            // api target 1

            this.AilEmail.setVisibility(vmIsPage2Visibility);
            this.AilNickname.setVisibility(vmIsPage1Visibility);
            this.AilPhone.setVisibility(vmIsPage3Visibility);
            this.BtnEmailNext.setVisibility(vmIsPage2Visibility);
            this.BtnNicknameNext.setVisibility(vmIsPage1Visibility);
            this.BtnReg.setVisibility(vmIsPage5Visibility);
            this.BtnSendCode.setVisibility(vmIsPage3Visibility);
            this.BtnVerifyCodeNext.setVisibility(vmIsPage4Visibility);
            this.TvHelloNickname.setVisibility(helloNicknameVisibility);
            // The label text and its visibility both depend only on the page, so they are written
            // in the same block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvRegMode, regModeText);
            this.TvRegMode.setVisibility(regModeVisibility);
            this.mboundView16.setVisibility(vmIsPage5Visibility);
            this.mboundView9.setVisibility(vmIsPage4Visibility);
        }
        // CompoundButtonBindingAdapter.setChecked only touches the box when its state differs.
        // Writing the model's value therefore does not re-fire the checked listener with a change.
        if ((dirtyFlags & 0xc02L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.CboxTerms, vmAgreeTermsValue);
        }
        // Runs only when bit 11 is set, which is the first bind or an invalidateAll. The listeners
        // read mVm when an event happens, so they do not need reattaching when setVm installs a
        // new model.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.CboxTerms, (android.widget.CompoundButton.OnCheckedChangeListener)null, CboxTermsandroidCheckedAttrChanged);
            // Only the after-change inverse listener is installed. The before and on-change hooks
            // are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtNicknameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtPhoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.EtVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, EtVerifyCodeandroidTextAttrChanged);
            // Watchers also sit on plain text views that this binding writes to. Text set here
            // flows back into the same LiveData, and setText replaces only text that differs, so
            // the echo repeats the current value and then stops.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvCountryCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, TvCountryCodeandroidTextAttrChanged);
            // A click on the mode label goes through mCallback3 into _internalCallbackOnClick,
            // which calls switchRegMode.
            this.TvRegMode.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvResendCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, TvResendCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvSelectCountry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, TvSelectCountryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.TvSendPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, TvSendPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtEmail, vmEmailValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtNickname, vmNicknameValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtPassword, vmPasswordValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtPhoneNumber, vmPhoneNumValue);
            // The phone number is mirrored into both the editable field and TvSendPhone. Both
            // views write edits back into the same phone LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvSendPhone, vmPhoneNumValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.EtVerifyCode, vmVerificationCodeValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            this.EtVerifyCode.setBoxNum(boxNum);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvCountryCode, vmCountryCodeValue);
            // Both views show the same country code, and the watchers on both write back into the
            // one countryCode LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvSelectCountry, vmCountryCodeValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 1

            this.TvPhoneVerifyTips.setVisibility(vmPhoneVerifyCodeVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TvResendCode, vmCountdownStrValue);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener CboxTermsandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the box's checked state into agreeTerms whenever it changes. The write is skipped
        // when no model is bound or the model has no agreeTerms LiveData.
        @Override
        public void onChange() {
            // read cboxTerms.isChecked()
            boolean cboxTermsIsChecked = CboxTerms.isChecked();
            com.zenrelor.auth.view.register.RegisterViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAgreeTerms = vm.getAgreeTerms();
                if (vmAgreeTerms != null) {
                    vmAgreeTerms.setValue(cboxTermsIsChecked);
                }
            }
        }
    };
    /**
     * Inverse of the email text binding. Each edit becomes the email LiveData's new value, which
     * then triggers a rebind through slot 9.
     */
    private androidx.databinding.InverseBindingListener EtEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // read etEmail.getTextString()
            java.lang.String etEmailGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EtEmail);
            com.zenrelor.auth.view.register.RegisterViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmEmail = vm.getEmail();
                if (vmEmail != null) {
                    vmEmail.setValue(etEmailGetTextString);
                }
            }
        }
    };
    /**
     * Writes nickname edits into the nickname LiveData. Nothing happens when the model or its
     * LiveData is null.
     */
    private androidx.databinding.InverseBindingListener EtNicknameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // read etNickname.getTextString()
            java.lang.String etNicknameGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EtNickname);
            com.zenrelor.auth.view.register.RegisterViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmNickname = vm.getNickname();
                if (vmNickname != null) {
                    vmNickname.setValue(etNicknameGetTextString);
                }
            }
        }
    };
    /**
     * Writes password edits into the password LiveData, which notifies slot 7 and re-applies the
     * same text to EtPassword.
     */
    private androidx.databinding.InverseBindingListener EtPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // read etPassword.getTextString()
            java.lang.String etPasswordGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EtPassword);
            com.zenrelor.auth.view.register.RegisterViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPassword = vm.getPassword();
                if (vmPassword != null) {
                    vmPassword.setValue(etPasswordGetTextString);
                }
            }
        }
    };
    /**
     * Writes phone edits into getPhone(), the same LiveData that TvSendPhone's listener writes
     * into.
     */
    private androidx.databinding.InverseBindingListener EtPhoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // read etPhoneNumber.getTextString()
            java.lang.String etPhoneNumberGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EtPhoneNumber);
            com.zenrelor.auth.view.register.RegisterViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneNum = vm.getPhone();
                if (vmPhoneNum != null) {
                    vmPhoneNum.setValue(etPhoneNumberGetTextString);
                }
            }
        }
    };
    /**
     * Writes the typed verification code into getVerifyCode(), the LiveData that slot 0 observes.
     */
    private androidx.databinding.InverseBindingListener EtVerifyCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // read etVerifyCode.getTextString()
            java.lang.String etVerifyCodeGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EtVerifyCode);
            com.zenrelor.auth.view.register.RegisterViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmVerificationCode = vm.getVerifyCode();
                if (vmVerificationCode != null) {
                    vmVerificationCode.setValue(etVerifyCodeGetTextString);
                }
            }
        }
    };
    /**
     * One of two listeners that feed countryCode; whichever view changed last sets its value.
     */
    private androidx.databinding.InverseBindingListener TvCountryCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // read tvCountryCode.getTextString()
            java.lang.String tvCountryCodeGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(TvCountryCode);
            com.zenrelor.auth.view.register.RegisterViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmCountryCode = vm.getCountryCode();
                if (vmCountryCode != null) {
                    vmCountryCode.setValue(tvCountryCodeGetTextString);
                }
            }
        }
    };
    /**
     * Copies TvResendCode's text into the countdown LiveData, which is the same LiveData that sets
     * that text.
     */
    private androidx.databinding.InverseBindingListener TvResendCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // read tvResendCode.getTextString()
            java.lang.String tvResendCodeGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(TvResendCode);
            com.zenrelor.auth.view.register.RegisterViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmCountdownStr = vm.getResendText();
                if (vmCountdownStr != null) {
                    vmCountdownStr.setValue(tvResendCodeGetTextString);
                }
            }
        }
    };
    /**
     * The second writer of countryCode, taking its value from TvSelectCountry.
     */
    private androidx.databinding.InverseBindingListener TvSelectCountryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // read tvSelectCountry.getTextString()
            java.lang.String tvSelectCountryGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(TvSelectCountry);
            com.zenrelor.auth.view.register.RegisterViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmCountryCode = vm.getCountryCode();
                if (vmCountryCode != null) {
                    vmCountryCode.setValue(tvSelectCountryGetTextString);
                }
            }
        }
    };
    /**
     * Copies TvSendPhone's text into the phone LiveData, so a change here also updates
     * EtPhoneNumber on the next pass.
     */
    private androidx.databinding.InverseBindingListener TvSendPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // read tvSendPhone.getTextString()
            java.lang.String tvSendPhoneGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(TvSendPhone);
            com.zenrelor.auth.view.register.RegisterViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneNum = vm.getPhone();
                if (vmPhoneNum != null) {
                    vmPhoneNum.setValue(tvSendPhoneGetTextString);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
}
