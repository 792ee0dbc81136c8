/*
 * Shows a full-height bottom sheet where the user edits a short note, prefilled from the value
 * passed to newInstance. The text field is limited to 20 characters from a fixed set, and its
 * border colour follows focus. The close button just dismisses, while the confirm button first
 * sets skipCallback. onConfirm then hands the trimmed text and the inverted flag to the listener
 * registered through setOnConfirmListener.
 */
package com.zenrelor.store.view.purchase.esim.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import com.zenrelor.store.R
import com.zenrelor.store.databinding.StoreFragmentEsimMaskBinding
import java.util.regex.Pattern
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.getColor

class StoreESimMaskDialog : BaseFullBottomSheetFragment() {
    companion object {
        private val TAG = StoreESimMaskDialog::class.java.name

        fun getTag() = TAG

        /**
         * The note is stored under the "data" key, which onViewCreated reads back to prefill the
         * input.
         */
        fun newInstance(lastNote: String) =
            StoreESimMaskDialog().apply {
                arguments = Bundle().apply {
                    putString("data", lastNote)
                }
            }
    }

    private lateinit var binding: StoreFragmentEsimMaskBinding

    override fun shouldMeasureContent() = false

    /**
     * Stays false unless the confirm button is tapped, so onConfirm passes true after a close and
     * false after a confirm.
     */
    private var skipCallback = false

    private var listener: ((String, Boolean) -> Unit)? = null

    override fun onCreateSheetView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        binding = StoreFragmentEsimMaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BarUtil.setTransparentStatusBar(requireActivity())
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            filterInput(source, start, end, dest, dstart, dend)
        }
        val lengthFilter = InputFilter.LengthFilter(20)
        // The filters are installed before setText further down, so the prefilled note also passes
        // through them and is dropped or cut to 20 characters.
        binding.storeEsimMaskInput.filters = arrayOf(filter, lengthFilter)

        binding.root.background = GradientDrawable().apply {
            // The values are x/y radius pairs starting at the top-left corner, so only the two top
            // corners are rounded and the bottom edge stays square.
            cornerRadii = floatArrayOf(
                10f.dpToPxF(),
                10f.dpToPxF(),
                10f.dpToPxF(),
                10f.dpToPxF(),
                0f,
                0f,
                0f,
                0f
            )
            setColor(Color.WHITE)
        }
        binding.storeEsimMaskInput.background = GradientDrawable().apply {
            cornerRadius = 10f.dpToPxF()
            setColor(Color.WHITE)
            setStroke(1f.dpToPx(), R.color.grey_C8D2E6.getColor())
        }
        binding.storeEsimMaskInput.setOnFocusChangeListener { v, hasFocus ->
            updateInputBorder(v, hasFocus)
        }
        binding.storeEsimMaskInput.setText(arguments?.getString("data", "") ?: "")

        binding.storeEsimMaskClose.clickWithTrigger {
            dismiss()
        }
        binding.storeEsimMaskConfirm.clickWithTrigger {
            skipCallback = true
            dismiss()
        }

    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Trimming drops leading and trailing whitespace that the filter lets through.
        listener?.invoke(binding.storeEsimMaskInput.text.toString().trim(), skipCallback.not())
    }

    // Rejects input containing characters other than letters, digits, CJK, whitespace, '_', '|' and '-'
    private fun filterInput(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // Only the inserted chunk is tested, not the resulting text, so pasting "ab#c" is rejected
        // whole and leaves the field unchanged. The total length is capped by the separate
        // LengthFilter.
        val pattern = Pattern.compile("^[0-9a-zA-Z_\u4e00-\u9fa5\\s|-]{0,20}$")
        if (!pattern.matcher(source.toString()).matches()) {
            return ""
        }
        return null
    }

    private fun updateInputBorder(view: View, hasFocus: Boolean) {
        // The cast relies on the GradientDrawable set as the background in onViewCreated.
        if (hasFocus) {
            (binding.storeEsimMaskInput.background as GradientDrawable).setStroke(
                1f.dpToPx(), R.color.store_1b68ff.getColor()
            )
        } else {
            (binding.storeEsimMaskInput.background as GradientDrawable).setStroke(
                1f.dpToPx(), R.color.grey_C8D2E6.getColor()
            )
        }
    }

    /**
     * Returns the dialog so it can be chained after newInstance.
     */
    fun setOnConfirmListener(listener: (msg: String, callback: Boolean) -> Unit): StoreESimMaskDialog {
        this.listener = listener
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
